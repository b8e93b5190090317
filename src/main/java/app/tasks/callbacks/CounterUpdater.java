/*
 * Adds an event's int and long increments to per-session running totals on a metrics collector.
 * The totals are keyed by the session id resolved from the event's timeline and period, and kinds
 * other than 0 only null-check the listener.
 */
package app.tasks.callbacks;

import java.util.HashMap;

import media.common.MediaTimeline;

import app.dispatch.PeriodId;

public final class CounterUpdater implements media.util.ListenerEvent {
    public final int kind;
    public final EventInfo eventInfo;
    public final int intIncrement;
    public final long longIncrement;

    /**
     * otherValue is accepted but not stored.
     */
    public CounterUpdater(EventInfo eventInfo, int intIncrement, long longIncrement, long otherValue, int kind) {
        this.kind = kind;
        this.eventInfo = eventInfo;
        this.intIncrement = intIncrement;
        this.longIncrement = longIncrement;
    }

    @Override // media.util.ListenerEvent
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0: {
                MetricsCollector collector = (MetricsCollector) object;
                collector.getClass();
                EventInfo eventInfo = this.eventInfo;
                // Events without a period id change nothing, since no session id can be resolved.
                if (eventInfo.periodId != null) {
                    PeriodId periodId = eventInfo.periodId;
                    MediaTimeline timeline = eventInfo.timeline;
                    String sessionId = collector.sessions.sessionIdFor(timeline, periodId);
                    HashMap longSums = collector.longSums;
                    Long previousLong = (Long) longSums.get(sessionId);
                    HashMap intSums = collector.intSums;
                    Long previousInt = (Long) intSums.get(sessionId);
                    // A missing total counts as 0, so a stored 500 plus a longIncrement of 250
                    // stores 750. The int increment is widened and summed as a long.
                    long previousSum = previousLong == null ? 0L : previousLong.longValue();
                    longSums.put(sessionId, previousSum + this.longIncrement);
                    intSums.put(sessionId, (previousInt == null ? 0L : previousInt.longValue()) + this.intIncrement);
                }
                return;
            }
        }
        ((PlaybackListener) object).getClass();
    }
}
