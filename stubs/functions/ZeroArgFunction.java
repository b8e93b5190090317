// Stand-in for the plug-in's renamed Kotlin function type without arguments.
package functions;

public interface ZeroArgFunction {
    Object invoke();
}
