package app.cache.store;

import b0.f_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands the value under its key downstream, resuming through MapFlowContinuation.
 */
public final class ScopedCollector implements FlowCollector {
    public final FlowCollector $this_unsafeFlow;
    public final f_2 $key;
    public final StoreCollector $dataStoreManager;

    public ScopedCollector(FlowCollector flowCollector, f_2 key, StoreCollector dataStoreManager) {
        this.$this_unsafeFlow = flowCollector;
        this.$key = key;
        this.$dataStoreManager = dataStoreManager;
    }

    @Override
    public final Object emit(Object preferences, Continuation $completion) {
        if ($completion instanceof MapFlowContinuation && ((MapFlowContinuation) $completion).label < 0) {
            return IndexedCollector.resumed(((MapFlowContinuation) $completion).result);
        }
        return IndexedCollector.emit(this.$this_unsafeFlow, this.$key, preferences, new MapFlowContinuation(this, $completion));
    }
}
