// Stand-in for the renamed Kotlin Unit: kotlin-stdlib's own.
package p8;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
