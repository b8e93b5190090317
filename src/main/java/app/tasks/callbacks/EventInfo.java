/*
 * Pairs a timeline with an optional period id; a null period id marks an event with no period, and
 * updaters then drop the event.
 */
package app.tasks.callbacks;

import media.common.MediaTimeline;

import app.dispatch.PeriodId;

/**
 * Where a playback event happened: the timeline and, when the event belongs to one, its period.
 */
public final class EventInfo {
    public final MediaTimeline timeline;
    public final PeriodId periodId;

    public EventInfo(MediaTimeline timeline, PeriodId periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
