// Stand-in for the preferences store's mutable preferences: entries by key, writable until stored.
package b0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Map<f_2, Object> a = new LinkedHashMap<>();
    boolean stored;

    public void c() {
        if (stored) {
            throw new IllegalStateException("Stored preferences are read-only");
        }
    }

    public void d(f_2 key, Object value) {
        c();
        a.put(key, value);
    }
}
