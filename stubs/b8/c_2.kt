// Stand-ins for the renamed Kotlin view predicate and display-metrics target types.
package b8

fun interface c_2 {
    fun b(view: Any?): Boolean
}

interface b_2
