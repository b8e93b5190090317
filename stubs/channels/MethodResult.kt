// Stand-in for the Flutter engine's method-call result, which the engine hands in.
package channels

interface MethodResult {
    fun error(code: String, message: String?, details: Any?)
}
