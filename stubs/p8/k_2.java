// Stand-in for the renamed Kotlin Unit value, handed on to kotlin-stdlib.
package p8;

public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
