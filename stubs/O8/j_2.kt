// Stand-ins for the renamed coroutine internals: the reusable-continuation claim marker and the scope coroutine, handed on to kotlinx-coroutines.
package O8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

object j_2 {
    @JvmField val b = Any()
}

open class w_2(context: CoroutineContext) : AbstractCoroutine<Any?>(context, true, true)
