// Stand-in for the location module's renamed Kotlin Continuation, named only as a parameter type.
package coroutines;

public interface Continuation2 {
}
