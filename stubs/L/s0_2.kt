// Stand-ins for the renamed AndroidX window-insets pieces (insets, their builders before 29, at 29 and from 30) and a view's two-callback interface.
package L

import android.view.WindowInsets

class s0_2(@JvmField val a: WindowInsets?)

open class i0_2 {
    open fun b() = s0_2(null)
}

open class j0_2 : i0_2() {
    override fun b() = s0_2(WindowInsets.Builder().build())
}

class k0_2 : j0_2()

interface g0_2 {
    fun a()
    fun c()
}
