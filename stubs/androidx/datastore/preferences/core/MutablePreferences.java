// Stand-in for the preferences store's mutable preferences: entries by key, writable until stored.
package androidx.datastore.preferences.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MutablePreferences {
    public final Map<Preferences.Key, Object> preferencesMap = new LinkedHashMap<>();
    boolean frozen;

    public void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("Stored preferences are read-only");
        }
    }

    /**
     * Stores a null value; the library removes that key.
     */
    public void set(Preferences.Key key, Object value) {
        checkNotFrozen();
        preferencesMap.put(key, value);
    }
}
