package app.cache.store;

import L2.l_2;

import b0.b_2;

import b0.f_2;

import p8.Unit;

/**
 * Hands the value under its key downstream. Variants 0, 1 and 2 resume through OuterContinuation,
 * OwnerContinuation and WrapperContinuation; variant 3 passes its completion down.
 */
public final class IndexedCollector implements M8.FlowCollector {
    public final int variant;
    public final M8.FlowCollector $this_unsafeFlow;
    public final f_2 $key;

    public IndexedCollector(int variant, M8.FlowCollector flowCollector, f_2 key) {
        this.variant = variant;
        this.$this_unsafeFlow = flowCollector;
        this.$key = key;
    }

    @Override
    public final Object collect(Object preferences, s8.Continuation $completion) {
        // A continuation with the sign bit set is a resume: the downstream call is done.
        switch (this.variant) {
            case 0:
                if ($completion instanceof OuterContinuation && ((OuterContinuation) $completion).label < 0) {
                    return resumed(((OuterContinuation) $completion).result);
                }
                return emit(this.$this_unsafeFlow, this.$key, preferences, new OuterContinuation(this, $completion));
            case 1:
                if ($completion instanceof OwnerContinuation && ((OwnerContinuation) $completion).label < 0) {
                    return resumed(((OwnerContinuation) $completion).result);
                }
                return emit(this.$this_unsafeFlow, this.$key, preferences, new OwnerContinuation(this, $completion));
            case 2:
                if ($completion instanceof WrapperContinuation && ((WrapperContinuation) $completion).label < 0) {
                    return resumed(((WrapperContinuation) $completion).result);
                }
                return emit(this.$this_unsafeFlow, this.$key, preferences, new WrapperContinuation(this, $completion));
            default:
                return emit(this.$this_unsafeFlow, this.$key, preferences, $completion);
        }
    }

    // The suspension marker is passed upward; any other result becomes Unit.
    static Object emit(M8.FlowCollector downstream, f_2 key, Object preferences, s8.Continuation continuation) {
        Object collect = downstream.collect(((b_2) preferences).a.get(key), continuation);
        return collect == t8.CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    static Object resumed(Object result) {
        l_2.E(result);
        return Unit.INSTANCE;
    }
}
