package app.cache.store;

import b0.f_2;

import p8.Unit;

public final class ScopedFlow implements M8.Flow {
    public final StoreCollector $dataStoreManager;
    public final f_2 $key;
    public final M8.Flow $this_map;

    public ScopedFlow(M8.Flow flow, f_2 key, StoreCollector dataStoreManager) {
        this.$this_map = flow;
        this.$key = key;
        this.$dataStoreManager = dataStoreManager;
    }

    @Override
    public final Object collect(M8.FlowCollector flowCollector, s8.Continuation $completion) {
        // Every collect builds a new ScopedCollector with this key and manager. The result is Unit
        // unless upstream suspended.
        Object collect = this.$this_map.collect(new ScopedCollector(flowCollector, this.$key, this.$dataStoreManager), $completion);
        return collect == t8.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
