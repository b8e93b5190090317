// Stand-in for the renamed Kotlin Continuation (kotlin-stdlib's own): what resumes a suspended call with its result.
package s8;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    @Override
    default kotlin.coroutines.CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
