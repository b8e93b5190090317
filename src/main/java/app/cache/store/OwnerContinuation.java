package app.cache.store;

import s8.Continuation;

import u8.ContinuationImpl;

/**
 * Resume state for one IndexedCollector.collect call.
 */
public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public final IndexedCollector this$0;
    public int label;

    public OwnerContinuation(IndexedCollector indexedCollector, Continuation $completion) {
        super($completion);
        this.this$0 = indexedCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume; collect is re-entered with a null collector.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
