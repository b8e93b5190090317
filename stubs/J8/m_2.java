// Stand-in for the renamed cancellable continuation: its resume mode, delegate, decision-and-index and state slots, and its detaching from the parent job.
package J8;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public class m_2 {
    public static final AtomicIntegerFieldUpdater<m_2> f = AtomicIntegerFieldUpdater.newUpdater(m_2.class, "decisionAndIndex");
    public static final AtomicReferenceFieldUpdater<m_2, Object> y = AtomicReferenceFieldUpdater.newUpdater(m_2.class, Object.class, "state");

    public final int resumeMode;
    public final Continuation<Object> delegate;
    public volatile int decisionAndIndex = (1 << 29) - 1;
    public volatile Object state = b_2.a;
    public boolean detached;

    public m_2(int resumeMode, Continuation<Object> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public void o() {
        detached = true;
    }
}
