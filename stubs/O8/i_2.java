// Stand-in for the renamed dispatched continuation: a continuation with a slot for a reusable cancellable continuation.
package O8;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class i_2 implements Continuation<Object> {
    public static final AtomicReferenceFieldUpdater<i_2, Object> z = AtomicReferenceFieldUpdater.newUpdater(i_2.class, Object.class, "reusable");

    private final Continuation<Object> delegate;
    volatile Object reusable;

    public i_2(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
