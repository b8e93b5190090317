package app.cache.store;

import T7.J_2;

import L2.l_2;

import b0.b_2;

import b0.f_2;

import p8.Unit;

/**
 * Coroutine body that stores one string value under a fixed key in the mutable preferences passed
 * as the receiver.
 */
public final class PutEntryLambda extends u8.SuspendLambda implements B8.Function2 {
    public Object L$0;
    public final f_2 $key;
    public final String $value;

    public PutEntryLambda(f_2 key, String str, s8.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = str;
    }

    @Override
    public final s8.Continuation create(Object obj, s8.Continuation continuation) {
        // Each call makes a fresh instance with the same key and value and keeps the receiver in
        // L$0.
        PutEntryLambda putEntryLambda = new PutEntryLambda(this.$key, this.$value, continuation);
        putEntryLambda.L$0 = obj;
        return putEntryLambda;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        ((PutEntryLambda) create((b_2) mutablePreferences, (s8.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        t8.CoroutineSingletons coroutineSingletons = t8.CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.E($result);
        b_2 mutablePreferences = (b_2) this.L$0;
        f_2 key = this.$key;
        String str = this.$value;
        J_2.r(key, "key");
        mutablePreferences.d(key, str);
        return Unit.INSTANCE;
    }
}
