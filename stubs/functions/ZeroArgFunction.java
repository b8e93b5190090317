// Stand-in for the plug-in's renamed Kotlin function type without arguments: kotlin-stdlib's own Function0.
package functions;

public interface ZeroArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
