/*
 * Forwards the value under one key from each preferences snapshot to the downstream collector,
 * sharing IndexedCollector's helpers for the read and for resuming. MapFlowContinuation marks a
 * resume when its label has the sign bit set, and then only the stored result is checked.
 */
package app.cache.store;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands the value under its key downstream, resuming through MapFlowContinuation.
 */
public final class ScopedCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Preferences.Key key;
    public final StoreCollector dataStoreManager;

    public ScopedCollector(FlowCollector flowCollector, Preferences.Key key, StoreCollector dataStoreManager) {
        this.downstream = flowCollector;
        this.key = key;
        this.dataStoreManager = dataStoreManager;
    }

    @Override
    public final Object emit(Object preferences, Continuation $completion) {
        // A resumed call never reads the snapshot again; the helper returns Unit or rethrows a
        // stored failure.
        if ($completion instanceof MapFlowContinuation && ((MapFlowContinuation) $completion).label < 0) {
            return IndexedCollector.resumed(((MapFlowContinuation) $completion).result);
        }
        return IndexedCollector.emit(this.downstream, this.key, preferences, new MapFlowContinuation(this, $completion));
    }
}
