// Stand-in for the renamed Kotlin Continuation: what resumes a suspended call with its result.
package s8;

public interface Continuation {
    void resumeWith(Object result);
}
