package app.cache.store;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for one IndexedCollector.emit call.
 */
public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public final IndexedCollector collector;
    public int label;

    public OwnerContinuation(IndexedCollector indexedCollector, Continuation $completion) {
        super($completion);
        this.collector = indexedCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume; emit is re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
