/*
 * Wraps an upstream Flow so that each collection feeds upstream values into a new
 * IndexedCollector, built from the variant number, the downstream collector and the key. One
 * IndexedCollector is made per collect call, so no collector state is shared between collections.
 */
package app.cache.store;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    // Selects which collector variant wraps the upstream flow.
    public final int variant;
    public final Preferences.Key key;
    public final Flow upstream;

    public IndexedFlow(Flow flow, Preferences.Key key, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation $completion) {
        Object unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Object collect = this.upstream.collect(new IndexedCollector(0, flowCollector, this.key), $completion);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 1: {
                Object collect = this.upstream.collect(new IndexedCollector(1, flowCollector, this.key), $completion);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            case 2: {
                Object collect = this.upstream.collect(new IndexedCollector(2, flowCollector, this.key), $completion);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
            // Any variant outside 0 to 2 falls here, so 7 or -1 both build an IndexedCollector
            // with variant 3.
            default: {
                Object collect = this.upstream.collect(new IndexedCollector(3, flowCollector, this.key), $completion);
                // The suspension marker is passed back as is so the caller suspends; any other
                // upstream result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            }
        }
    }
}
