package app.cache.store;

import b0.f_2;

import p8.Unit;

/**
 * Flow that maps an upstream flow through an IndexedCollector built from the chosen variant and
 * key.
 */
public final class IndexedFlow implements M8.Flow {
    // Selects which collector variant wraps the upstream flow.
    public final int variant;
    public final f_2 $key;
    public final M8.Flow $this_map;

    public IndexedFlow(M8.Flow flow, f_2 key, int variant) {
        this.variant = variant;
        this.$this_map = flow;
        this.$key = key;
    }

    @Override
    public final Object collect(M8.FlowCollector flowCollector, s8.Continuation $completion) {
        Object unit = Unit.INSTANCE;
        // Variants 0, 1 and 2 pass through unchanged. Any other value, negatives included, selects
        // collector variant 3.
        switch (this.variant) {
            case 0: {
                Object collect = this.$this_map.collect(new IndexedCollector(0, flowCollector, this.$key), $completion);
                // The suspension marker is passed upward. Any other upstream result is replaced by
                // Unit.
                return collect == t8.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 1: {
                Object collect = this.$this_map.collect(new IndexedCollector(1, flowCollector, this.$key), $completion);
                return collect == t8.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 2: {
                Object collect = this.$this_map.collect(new IndexedCollector(2, flowCollector, this.$key), $completion);
                return collect == t8.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            default: {
                Object collect = this.$this_map.collect(new IndexedCollector(3, flowCollector, this.$key), $completion);
                return collect == t8.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
        }
    }
}
