/*
 * Wraps one PreferenceDataStore. Writes go through store.edit with the put and clear lambdas, and
 * reads wrap store.data in IndexedFlow or ScopedFlow. collect is a hand-written suspend state
 * machine: label 0 takes the first snapshot, label 1 starts walking its keys, and label 2 records
 * each value read back through readValue. Everything it needs after a suspension (manager,
 * allow-list, map, iterator and current key) is kept in StoreCollectContinuation. A resume clears
 * the sign bit of the label before going on.
 */
package app.cache.store;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.PreferenceDataStore;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The store manager: holds the preferences store and starts its jobs.
 */
public final class StoreCollector {
    public final PreferenceDataStore store;

    public StoreCollector(PreferenceDataStore store) {
        this.store = store;
    }

    public Object setString(String key, String value, Continuation $completion) {
        // A fresh Preferences.Key is built from the name on every call.
        return this.store.edit(new PutEntryLambda(new Preferences.Key(key), value, null), $completion);
    }

    public Object remove(List<String> keys, Continuation $completion) {
        return this.store.edit(new ClearKeysLambda(keys, null), $completion);
    }

    public Flow read(String key, int variant) {
        return new IndexedFlow(this.store.data, new Preferences.Key(key), variant);
    }

    public Flow readValue(String key) {
        return new ScopedFlow(this.store.data, new Preferences.Key(key), this);
    }

    // Every entry by name, kept to the allow-list if one is given.
    public static Object collect(StoreCollector storeCollector, Set<String> allowList, Continuation $completion) {
        StoreCollectContinuation continuation;
        // A continuation of this type with its sign bit set means the machine is being resumed;
        // clearing that bit restores the label it stopped at, so 0x80000002 becomes 2.
        if ($completion instanceof StoreCollectContinuation && ((StoreCollectContinuation) $completion).label < 0) {
            continuation = (StoreCollectContinuation) $completion;
            continuation.label &= Integer.MAX_VALUE;
        } else {
            continuation = new StoreCollectContinuation(storeCollector, $completion);
        }
        Object result = continuation.result;
        ResultKt.throwOnFailure(result);
        // The arguments are saved into the continuation before the first suspending read, because
        // after a resume they come back only from there.
        if (continuation.label == 0) {
            continuation.storeCollector = storeCollector;
            continuation.allowList = allowList;
            continuation.label = 1;
            result = first(storeCollector.store.data, continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        storeCollector = continuation.storeCollector;
        Set set = continuation.allowList;
        Map map;
        Iterator iterator;
        // Label 1 means the result is the whole snapshot and the walk starts; otherwise the result
        // is the value for the key saved before suspending, stored before the walk continues.
        if (continuation.label == 1) {
            map = new HashMap();
            iterator = ((MutablePreferences) result).preferencesMap.keySet().iterator();
        } else {
            map = continuation.map;
            iterator = continuation.iterator;
            map.put(continuation.key.name, result);
        }
        while (iterator.hasNext()) {
            Preferences.Key key = (Preferences.Key) iterator.next();
            // A null allow-list keeps every key; otherwise names not in the set are skipped
            // without a read.
            if (set != null && !set.contains(key.name)) {
                continue;
            }
            // Map, iterator and key are saved before each read, since a suspension returns out of
            // this method and the loop must continue from the same position.
            continuation.map = map;
            continuation.iterator = iterator;
            continuation.key = key;
            continuation.label = 2;
            result = first(storeCollector.readValue(key.name), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            map.put(key.name, result);
        }
        return map;
    }

    // The value the flow hands on, now or through the completion.
    public static Object first(Flow flow, Continuation $completion) {
        // A one-slot array lets the lambda write a value the method can read; each emission
        // overwrites it, so the value returned is the last one seen before collect returns.
        Object[] first = new Object[1];
        Object collect = flow.collect((value, continuation) -> {
            first[0] = value;
            return Unit.INSTANCE;
        }, new ContinuationImpl($completion) {
            @Override
            public Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                return first[0];
            }
        });
        // If collect suspends, the marker is passed up, and invokeSuspend later hands back the
        // slot's value through the completion.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : first[0];
    }
}
