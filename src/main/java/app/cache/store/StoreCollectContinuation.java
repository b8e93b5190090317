/*
 * Carries the suspended state of the static StoreCollector.collect.
 */
package app.cache.store;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The collector, allow-list, map, iterator and current key are kept across suspensions, so the
 * static collect can resume mid-iteration.
 */
public final class StoreCollectContinuation extends ContinuationImpl {
    public StoreCollector storeCollector;
    public Set allowList;
    public Map map;
    public Iterator iterator;
    public Preferences.Key key;
    public Object result;
    /**
     * Fixed at construction and used on resume, unlike storeCollector, which is saved and restored
     * across suspensions.
     */
    public final StoreCollector owner;
    public int label;

    public StoreCollectContinuation(StoreCollector storeCollector, Continuation $completion) {
        super($completion);
        this.owner = storeCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, and collect is re-entered with a null second argument.
        this.label |= Integer.MIN_VALUE;
        return StoreCollector.collect(this.owner, null, this);
    }
}
