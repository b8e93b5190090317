// Stand-in for the background-work library's Data: a worker's input or output values by key.
package androidx.work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final HashMap<String, Object> a;

    public Data(Map<String, ?> values) {
        this.a = new HashMap<>(values);
    }

    public String d(String key) {
        return a.get(key) instanceof String value ? value : null;
    }

    /** The serialised form, which may take at most 10240 bytes. */
    public static byte[] e(Data data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data.a);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.size() > 10240) {
            throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
        }
        return bytes.toByteArray();
    }
}
