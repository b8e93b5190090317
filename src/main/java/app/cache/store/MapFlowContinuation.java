package app.cache.store;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for one ScopedCollector.emit call.
 */
public final class MapFlowContinuation extends ContinuationImpl {
    public Object result;
    public final ScopedCollector collector;
    public int label;

    public MapFlowContinuation(ScopedCollector scopedCollector, Continuation $completion) {
        super($completion);
        this.collector = scopedCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume; emit is re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
