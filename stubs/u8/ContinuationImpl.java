// Stand-in for the renamed Kotlin continuation base: a resume runs invokeSuspend and hands its outcome on.
package u8;

public abstract class ContinuationImpl implements s8.Continuation {
    private final s8.Continuation completion;

    public ContinuationImpl(s8.Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
        }
        if (outcome != t8.CoroutineSingletons.COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome);
        }
    }
}
