/*
 * Tests the updaters that apply playback events to a MetricsCollector. Each updater is built from
 * an event, its data and a kind number, and invoke hands it the collector. The events share one
 * timeline and period uid and differ only in window number, so every window forms its own session.
 */
package app.tasks.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dispatch.LoadData;
import app.dispatch.PeriodId;
import media.common.MediaTimeline;
import media.common.TrackFormat;
import org.junit.Test;

public class PlaybackMetricsTest {
    private final MediaTimeline timeline = new MediaTimeline();
    private final MetricsCollector collector = new MetricsCollector();

    private EventInfo event(long window) {
        return new EventInfo(timeline, new PeriodId("period", window));
    }

    @Test
    public void bandwidthSumsAddUpPerSession() {
        // Two events in window 0 and one in window 1: window 0 sums 500+1200=1700 in longSums and
        // 100+50=150 in intSums, while window 1 keeps 9 and 7.
        new CounterUpdater(event(0), 100, 500L, 0L, 0).invoke(collector);
        new CounterUpdater(event(0), 50, 1200L, 0L, 0).invoke(collector);
        new CounterUpdater(event(1), 7, 9L, 0L, 0).invoke(collector);
        // Asking sessions again returns the ids created while the updaters ran, because each
        // window's id is made only once.
        String first = collector.sessions.sessionIdFor(timeline, new PeriodId("period", 0));
        String second = collector.sessions.sessionIdFor(timeline, new PeriodId("period", 1));
        assertNotEquals(first, second);
        assertEquals(Long.valueOf(1700L), collector.longSums.get(first));
        assertEquals(Long.valueOf(150L), collector.intSums.get(first));
        assertEquals(Long.valueOf(9L), collector.longSums.get(second));
        assertEquals(Long.valueOf(7L), collector.intSums.get(second));
    }

    @Test
    public void eventWithoutPeriodIsDroppedAndOtherKindsOnlyCheckTheListener() {
        // An event without a period is dropped, so nothing is summed for it.
        new CounterUpdater(new EventInfo(timeline, null), 1, 1L, 0L, 0).invoke(collector);
        // A counter of kind 3 adds nothing, and a pending write of kind 2 stores no format.
        new CounterUpdater(event(0), 1, 1L, 0L, 3).invoke(collector);
        new PendingWriteUpdater(new EventInfo(timeline, null), new LoadData(0, new TrackFormat("v"), 1), 0).invoke(collector);
        new PendingWriteUpdater(event(0), new LoadData(0, new TrackFormat("v"), 1), 2).invoke(collector);
        new NullCallback().invoke(collector);
        assertTrue(collector.longSums.isEmpty());
        assertTrue(collector.intSums.isEmpty());
        assertNull(collector.pendingPrimary);
        // Each of these throws for a null collector, NullCallback included, although none of the
        // calls above changed the collector.
        assertThrowsNpe(() -> new CounterUpdater(event(0), 1, 1L, 0L, 1).invoke(null));
        assertThrowsNpe(() -> new PendingWriteUpdater(event(0), null, 1).invoke(null));
        assertThrowsNpe(() -> new NullCallback().invoke(null));
    }

    @Test
    public void pendingFormatsAreKeptPerTrackCategory() {
        TrackFormat video = new TrackFormat("video");
        TrackFormat newer = new TrackFormat("video2");
        TrackFormat audio = new TrackFormat("audio");
        TrackFormat text = new TrackFormat("text");
        // Window 0 gets category 2, then 0, then 1 and later 5; window 1 gets category 3.
        new PendingWriteUpdater(event(0), new LoadData(2, video, 1), 0).invoke(collector);
        new PendingWriteUpdater(event(0), new LoadData(0, newer, 3), 0).invoke(collector);
        new PendingWriteUpdater(event(0), new LoadData(1, audio, 1), 0).invoke(collector);
        new PendingWriteUpdater(event(1), new LoadData(3, text, 2), 0).invoke(collector);
        new PendingWriteUpdater(event(0), new LoadData(5, video, 1), 0).invoke(collector);
        // The primary slot ends with the category 0 write and its reason 3, and the category 5
        // write changed no slot.
        assertSame(newer, collector.pendingPrimary.format);
        assertEquals(3, collector.pendingPrimary.reason);
        assertSame(audio, collector.pendingSecondary.format);
        assertSame(text, collector.pendingTertiary.format);
        // The tertiary format came from window 1, so it carries that window's session id, unlike
        // the primary's window 0 id.
        assertEquals(collector.sessions.sessionIdFor(timeline, new PeriodId("period", 1)), collector.pendingTertiary.sessionId);
        assertFalse(collector.pendingPrimary.sessionId.equals(collector.pendingTertiary.sessionId));
    }

    /**
     * Passes only when the runnable throws NullPointerException, fails when it returns normally,
     * and lets other exceptions propagate.
     */
    private static void assertThrowsNpe(Runnable r) {
        try {
            r.run();
        } catch (NullPointerException expected) {
            return;
        }
        throw new AssertionError("no NullPointerException");
    }
}
