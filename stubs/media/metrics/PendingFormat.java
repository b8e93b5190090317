// Stand-in for the media player's metrics record of a format waiting to be reported for a session.
package media.metrics;

import media.common.TrackFormat;

public final class PendingFormat {
    public final TrackFormat format;
    public final int reason;
    public final String sessionId;

    public PendingFormat(TrackFormat format, int reason, String sessionId, int unused) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return format + " reason " + reason + " in " + sessionId;
    }
}
