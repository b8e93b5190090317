/*
 * Stores one string under one preference key during a preferences edit, with the
 * MutablePreferences being edited as the receiver. create copies the key and value into a fresh
 * instance holding the receiver, and invoke runs that instance's body immediately, so one lambda
 * can be reused for many edits.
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

public final class PutEntryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final Preferences.Key key;
    public final String value;

    /**
     * Arity 2 matches Function2: receiver plus continuation.
     */
    public PutEntryLambda(Preferences.Key key, String str, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance with the same key and value and keeps the receiver.
        PutEntryLambda putEntryLambda = new PutEntryLambda(this.key, this.value, continuation);
        putEntryLambda.receiver = obj;
        return putEntryLambda;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        ((PutEntryLambda) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Throws only when $result is a failure; invoke passes Unit, so the write goes ahead.
        ResultKt.throwOnFailure($result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        Preferences.Key key = this.key;
        String str = this.value;
        Intrinsics.checkNotNullParameter(key, "key");
        // Any earlier value stored under the same key is replaced by this one.
        mutablePreferences.set(key, str);
        return Unit.INSTANCE;
    }
}
