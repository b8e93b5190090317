// Stand-in for kotlinx.coroutines' dispatched continuation: a continuation with a slot for a reusable cancellable continuation.
package O8;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class DispatchedContinuation implements Continuation<Object> {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> _reusableCancellableContinuation = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusable");

    private final Continuation<Object> delegate;
    volatile Object reusable;

    public DispatchedContinuation(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /**
     * Resumes the delegate at once, where kotlinx.coroutines dispatches through the dispatcher
     * when it must.
     */
    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
