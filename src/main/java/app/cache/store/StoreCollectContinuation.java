package app.cache.store;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import b0.f_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * L$0 to L$4 keep the collector, set, map, iterator and current key across suspensions, so the
 * static collect can resume mid-iteration.
 */
public final class StoreCollectContinuation extends ContinuationImpl {
    public StoreCollector L$0;
    public Set L$1;
    public Map L$2;
    public Iterator L$3;
    public f_2 L$4;
    public Object result;
    public final StoreCollector this$0;
    public int label;

    public StoreCollectContinuation(StoreCollector storeCollector, Continuation $completion) {
        super($completion);
        this.this$0 = storeCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume.
        this.label |= Integer.MIN_VALUE;
        return StoreCollector.collect(this.this$0, null, this);
    }
}
