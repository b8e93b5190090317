// Stand-in for the preferences data store: its entries in memory, its edit and its data flow.
package androidx.datastore.preferences.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class PreferenceDataStore {
    private volatile MutablePreferences current = new MutablePreferences();

    /**
     * Emits the current value once; DataStore's data emits again after each edit.
     */
    public final Flow data = (collector, continuation) -> collector.emit(current, continuation);

    // Runs the transform on a copy, then keeps the copy, read-only.
    public synchronized MutablePreferences edit(Function2 transform, Continuation continuation) {
        MutablePreferences next = new MutablePreferences();
        next.preferencesMap.putAll(current.preferencesMap);
        transform.invoke(next, continuation);
        next.frozen = true;
        return current = next;
    }
}
