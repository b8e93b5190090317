/*
 * Takes each preferences snapshot and sends only the value stored under one key to the downstream
 * collector. The variant decides which continuation type wraps the caller's completion. When emit
 * is called again with a continuation of that type whose label has the sign bit set, it is a
 * resume: a failure in the stored result is rethrown and Unit is returned, with no second read.
 * Variant 3 and above hand the caller's completion down unchanged.
 */
package app.cache.store;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands the value under its key downstream. Variants 0, 1 and 2 resume through OuterContinuation,
 * OwnerContinuation and WrapperContinuation; variant 3 passes its completion down.
 */
public final class IndexedCollector implements FlowCollector {
    /**
     * Checked by the switch in emit; 0, 1 and 2 select a continuation type, and any other value
     * takes the default branch.
     */
    public final int variant;
    public final FlowCollector downstream;
    public final Preferences.Key key;

    public IndexedCollector(int variant, FlowCollector flowCollector, Preferences.Key key) {
        this.variant = variant;
        this.downstream = flowCollector;
        this.key = key;
    }

    @Override
    public final Object emit(Object preferences, Continuation $completion) {
        // A continuation with the sign bit set is a resume: the downstream call is done.
        switch (this.variant) {
            case 0:
                if ($completion instanceof OuterContinuation && ((OuterContinuation) $completion).label < 0) {
                    return resumed(((OuterContinuation) $completion).result);
                }
                return emit(this.downstream, this.key, preferences, new OuterContinuation(this, $completion));
            case 1:
                if ($completion instanceof OwnerContinuation && ((OwnerContinuation) $completion).label < 0) {
                    return resumed(((OwnerContinuation) $completion).result);
                }
                return emit(this.downstream, this.key, preferences, new OwnerContinuation(this, $completion));
            case 2:
                if ($completion instanceof WrapperContinuation && ((WrapperContinuation) $completion).label < 0) {
                    return resumed(((WrapperContinuation) $completion).result);
                }
                return emit(this.downstream, this.key, preferences, new WrapperContinuation(this, $completion));
            default:
                // No wrapper is created here, so a resume goes straight to the caller's completion
                // instead of coming back through this method.
                return emit(this.downstream, this.key, preferences, $completion);
        }
    }

    // The suspension marker is passed upward; any other result becomes Unit.
    static Object emit(FlowCollector downstream, Preferences.Key key, Object preferences, Continuation continuation) {
        // The snapshot must be a MutablePreferences, or the cast throws ClassCastException; a key
        // that is absent from the map sends its lookup result, null for a missing key, downstream.
        Object emitted = downstream.emit(((MutablePreferences) preferences).preferencesMap.get(key), continuation);
        return emitted == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted : Unit.INSTANCE;
    }

    static Object resumed(Object result) {
        // Rethrows the exception if the resumed result holds a failure; otherwise the value is
        // dropped and only Unit comes back.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
