// Stand-in for kotlinx.coroutines' cancellable continuation: its resume mode, delegate, decision-and-index and state slots, and its detaching from the parent job.
package J8;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public class CancellableContinuationImpl {
    public static final AtomicIntegerFieldUpdater<CancellableContinuationImpl> _decisionAndIndex = AtomicIntegerFieldUpdater.newUpdater(CancellableContinuationImpl.class, "decisionAndIndex");
    public static final AtomicReferenceFieldUpdater<CancellableContinuationImpl, Object> _state = AtomicReferenceFieldUpdater.newUpdater(CancellableContinuationImpl.class, Object.class, "state");

    public final int resumeMode;
    public final Continuation<Object> delegate;
    public volatile int decisionAndIndex = (1 << 29) - 1;
    public volatile Object state = Active.INSTANCE;
    public boolean detached;

    public CancellableContinuationImpl(int resumeMode, Continuation<Object> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /**
     * Here this only sets a flag that tests read; kotlinx.coroutines disposes the parent handle.
     */
    public void detachChild() {
        detached = true;
    }
}
