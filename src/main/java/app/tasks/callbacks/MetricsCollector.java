/*
 * Holds what playback updaters write: two running totals per session id, the latest pending format
 * for three track slots, and the last discontinuity reason with a flag recording that reason one
 * was seen. Session ids come from the nested Sessions map, so all events in one window share one
 * id.
 */
package app.tasks.callbacks;

import java.util.HashMap;
import java.util.UUID;

import media.common.MediaTimeline;
import media.metrics.PendingFormat;

import app.dispatch.PeriodId;

/**
 * Playback listener that collects per-session byte and time sums, the newest pending format per
 * track category, and the last discontinuity reason.
 */
public final class MetricsCollector implements PlaybackListener {
    public final Sessions sessions = new Sessions();
    public final HashMap<String, Long> longSums = new HashMap<>();
    public final HashMap<String, Long> intSums = new HashMap<>();
    public PendingFormat pendingPrimary;
    public PendingFormat pendingSecondary;
    public PendingFormat pendingTertiary;
    public int lastReason;
    public boolean hadReasonOne;

    /**
     * One session per window sequence number; each new one gets a fresh id.
     */
    public static final class Sessions {
        private final HashMap<Long, String> ids = new HashMap<>();

        public String sessionIdFor(MediaTimeline timeline, PeriodId periodId) {
            // The timeline and period uid are ignored. The first lookup for a sequence number
            // stores a random UUID string, and later lookups for that number return the same
            // string.
            return ids.computeIfAbsent(periodId.windowSequenceNumber, k -> UUID.randomUUID().toString());
        }
    }
}
