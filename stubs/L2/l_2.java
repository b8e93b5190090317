// Stand-in for the renamed Kotlin runtime's result check: a failed Result is thrown, handed on to kotlin-stdlib.
package L2;

public final class l_2 {
    public static void E(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
