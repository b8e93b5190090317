// Stand-in for the plug-in's renamed Kotlin Unit: kotlin-stdlib's own.
package unit;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
