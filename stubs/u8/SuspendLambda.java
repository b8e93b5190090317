// Stand-in for the renamed Kotlin suspending lambda base: create binds a receiver and a completion.
package u8;

public abstract class SuspendLambda extends ContinuationImpl {
    public SuspendLambda(int arity, s8.Continuation completion) {
        super(completion);
    }

    public abstract s8.Continuation create(Object receiver, s8.Continuation completion);
}
