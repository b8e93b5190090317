package app.cache.store;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import b0.b_2;

import b0.f_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores one string value under a fixed key in the mutable preferences passed
 * as the receiver.
 */
public final class PutEntryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final f_2 $key;
    public final String $value;

    public PutEntryLambda(f_2 key, String str, Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance with the same key and value and keeps the receiver in
        // L$0.
        PutEntryLambda putEntryLambda = new PutEntryLambda(this.$key, this.$value, continuation);
        putEntryLambda.L$0 = obj;
        return putEntryLambda;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        ((PutEntryLambda) create((b_2) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        b_2 mutablePreferences = (b_2) this.L$0;
        f_2 key = this.$key;
        String str = this.$value;
        Intrinsics.checkNotNullParameter(key, "key");
        mutablePreferences.d(key, str);
        return Unit.INSTANCE;
    }
}
