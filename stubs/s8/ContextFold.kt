// Stand-in for the renamed Kotlin coroutine context's plus step, handed on to kotlin-stdlib.
package s8

import kotlin.coroutines.CoroutineContext

object ContextFold {
    @JvmField val plus: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { context, element -> context + element }
}
