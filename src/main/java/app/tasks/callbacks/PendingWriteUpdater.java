/*
 * Records the track format of a load as a PendingFormat on a metrics collector, tagged with the
 * load's reason and the session id for the event's timeline and period. The load category picks
 * which of three slots receives it, and kinds other than 0 only null-check the listener.
 */
package app.tasks.callbacks;

import media.common.MediaTimeline;
import media.common.TrackFormat;
import media.metrics.PendingFormat;

import app.dispatch.LoadData;

public final class PendingWriteUpdater implements media.util.ListenerEvent {
    public final int kind;
    public final EventInfo eventInfo;
    public final LoadData loadData;

    public PendingWriteUpdater(EventInfo eventInfo, LoadData loadData, int kind) {
        this.kind = kind;
        this.eventInfo = eventInfo;
        this.loadData = loadData;
    }

    @Override // media.util.ListenerEvent
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0: {
                MetricsCollector collector = (MetricsCollector) object;
                collector.getClass();
                EventInfo eventInfo = this.eventInfo;
                // Without a period id nothing is recorded.
                if (eventInfo.periodId != null) {
                    LoadData loadData = this.loadData;
                    TrackFormat format = loadData.format;
                    // A null format or period id throws NullPointerException here, before any
                    // session lookup.
                    format.getClass();
                    eventInfo.periodId.getClass();
                    MediaTimeline timeline = eventInfo.timeline;
                    String sessionId = collector.sessions.sessionIdFor(timeline, eventInfo.periodId);
                    int reason = loadData.reason;
                    PendingFormat pendingFormat = new PendingFormat(format, reason, sessionId, 1);
                    // Categories 0 and 2 share the primary slot, and any category outside 0 to 3
                    // leaves every slot unchanged. Each new load overwrites the earlier pending
                    // format in its slot.
                    switch (loadData.category) {
                        case 0:
                        case 2: {
                            collector.pendingPrimary = pendingFormat;
                            break;
                        }
                        case 1: {
                            collector.pendingSecondary = pendingFormat;
                            break;
                        }
                        case 3: {
                            collector.pendingTertiary = pendingFormat;
                            break;
                        }
                    }
                }
                return;
            }
        }
        ((PlaybackListener) object).getClass();
    }
}
