/*
 * Wraps an upstream Flow so that each collection routes upstream values through a new
 * ScopedCollector built from the downstream collector, the key and the StoreCollector.
 */
package app.cache.store;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScopedFlow implements Flow {
    public final StoreCollector dataStoreManager;
    public final Preferences.Key key;
    public final Flow upstream;

    public ScopedFlow(Flow flow, Preferences.Key key, StoreCollector dataStoreManager) {
        this.upstream = flow;
        this.key = key;
        this.dataStoreManager = dataStoreManager;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation $completion) {
        Object collect = this.upstream.collect(new ScopedCollector(flowCollector, this.key, this.dataStoreManager), $completion);
        // Passes the suspension marker back unchanged; any other upstream result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
