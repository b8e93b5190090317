/*
 * Removes preference entries inside a preferences edit: the receiver is the MutablePreferences
 * being edited, and the key list picks what to delete. create copies the key list into a fresh
 * instance that holds the receiver, and invoke runs that instance's body at once. A non-null list
 * removes each named key; a null list clears every entry.
 */
package app.cache.store;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

public final class ClearKeysLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final List<String> keys;

    /**
     * Arity 2 is passed to SuspendLambda; list may be null, which invokeSuspend treats as clear
     * all.
     */
    public ClearKeysLambda(List<String> list, Continuation continuation) {
        super(2, continuation);
        this.keys = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance with the same key list and stores the receiver for
        // invokeSuspend to read.
        ClearKeysLambda clearKeysLambda = new ClearKeysLambda(this.keys, continuation);
        clearKeysLambda.receiver = obj;
        return clearKeysLambda;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        ((ClearKeysLambda) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Preferences.Key key;
        // Rethrows only if $result is a failure; invoke passes Unit, so that path continues.
        ResultKt.throwOnFailure($result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        List<String> list = this.keys;
        // An empty list removes nothing, while only a null list reaches clear().
        if (list != null) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String name = it.next();
                Intrinsics.checkNotNullParameter(name, "name");
                key = new Preferences.Key(name);
                // checkNotFrozen() runs before every mutation in both branches. Keep it ahead of remove
                // and clear.
                mutablePreferences.checkNotFrozen();
                // Removing an absent or repeated name leaves the map unchanged.
                mutablePreferences.preferencesMap.remove(key);
            }
        } else {
            mutablePreferences.checkNotFrozen();
            mutablePreferences.preferencesMap.clear();
        }
        return Unit.INSTANCE;
    }
}
