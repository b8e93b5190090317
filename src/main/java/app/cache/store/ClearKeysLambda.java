package app.cache.store;

import T7.J_2;

import L2.l_2;

import b0.b_2;

import b0.f_2;

import p8.Unit;

import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that removes preference entries by name, or all of them, inside a single edit of
 * the mutable preferences passed as the receiver.
 */
public final class ClearKeysLambda extends u8.SuspendLambda implements B8.Function2 {
    public Object L$0;
    public final List<String> $keys;

    public ClearKeysLambda(List<String> list, s8.Continuation continuation) {
        super(2, continuation);
        this.$keys = list;
    }

    @Override
    public final s8.Continuation create(Object obj, s8.Continuation continuation) {
        // Each call makes a fresh instance with the same key list and stores the receiver in L$0
        // for invokeSuspend to read.
        ClearKeysLambda clearKeysLambda = new ClearKeysLambda(this.$keys, continuation);
        clearKeysLambda.L$0 = obj;
        return clearKeysLambda;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        ((ClearKeysLambda) create((b_2) mutablePreferences, (s8.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        f_2 key;
        t8.CoroutineSingletons coroutineSingletons = t8.CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.E($result);
        b_2 mutablePreferences = (b_2) this.L$0;
        List<String> list = this.$keys;
        // A null list clears every entry. A non-null list removes only the named keys, so an empty
        // list changes nothing.
        if (list != null) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String name = it.next();
                J_2.r(name, "name");
                key = new f_2(name);
                // c() runs before every mutation in both branches. Keep it ahead of remove and
                // clear.
                mutablePreferences.c();
                mutablePreferences.a.remove(key);
            }
        } else {
            mutablePreferences.c();
            mutablePreferences.a.clear();
        }
        return Unit.INSTANCE;
    }
}
