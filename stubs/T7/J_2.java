// Stand-in for the renamed Kotlin runtime's intrinsics: the parameter null check, handed on to kotlin-stdlib.
package T7;

public final class J_2 {
    public static void r(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
