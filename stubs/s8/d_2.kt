// Stand-in for the renamed Kotlin coroutine context's plus step, handed on to kotlin-stdlib.
package s8

import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmField val c: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { context, element -> context + element }
}
