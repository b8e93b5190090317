// Stand-in for the transport's encoders; ENCODER writes a log event as JSON.
package transport;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import transport.encoding.StreamEncoder;
import transport.events.LogEvent;

public final class Encoders {
    public static final StreamEncoder ENCODER = (value, out) -> {
        LogEvent event = (LogEvent) value;
        out.write(("{\"eventTimeMs\":" + event.eventTimeMs + ",\"eventCode\":" + event.eventCode
                + ",\"sourceExtension\":" + JSONObject.quote(event.sourceExtension) + "}").getBytes(StandardCharsets.UTF_8));
    };
}
