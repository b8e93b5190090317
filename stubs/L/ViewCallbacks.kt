// Stand-in for the renamed AndroidX two-callback interface that a view base implements.
package L

interface ViewCallbacks {
    fun a()
    fun c()
}
