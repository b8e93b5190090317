package app.cache.store;

import b0.f_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScopedFlow implements Flow {
    public final StoreCollector $dataStoreManager;
    public final f_2 $key;
    public final Flow $this_map;

    public ScopedFlow(Flow flow, f_2 key, StoreCollector dataStoreManager) {
        this.$this_map = flow;
        this.$key = key;
        this.$dataStoreManager = dataStoreManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation $completion) {
        // Every collect builds a new ScopedCollector with this key and manager. The result is Unit
        // unless upstream suspended.
        Object collect = this.$this_map.collect(new ScopedCollector(flowCollector, this.$key, this.$dataStoreManager), $completion);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
