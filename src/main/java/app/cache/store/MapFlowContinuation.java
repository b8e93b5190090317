package app.cache.store;

import s8.Continuation;

import u8.ContinuationImpl;

/**
 * Resume state for one ScopedCollector.collect call.
 */
public final class MapFlowContinuation extends ContinuationImpl {
    public Object result;
    public final ScopedCollector this$0;
    public int label;

    public MapFlowContinuation(ScopedCollector scopedCollector, Continuation $completion) {
        super($completion);
        this.this$0 = scopedCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume; collect is re-entered with a null collector.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
