// Stand-in for the transport's log event.
package transport.events;

public final class LogEvent {
    public final long eventTimeMs;
    public final int eventCode;
    public final String sourceExtension;

    public LogEvent(long eventTimeMs, int eventCode, String sourceExtension) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.sourceExtension = sourceExtension;
    }
}
