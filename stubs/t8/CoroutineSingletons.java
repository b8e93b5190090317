// Stand-in for the renamed Kotlin coroutine marker that a suspended call returns.
package t8;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
