// Stand-ins for the renamed Kotlin coroutine context types (context, element, key, empty context, the plus step, continuation), handed on to kotlin-stdlib.
package s8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias l_2 = CoroutineContext
typealias j_2 = CoroutineContext.Element
typealias k_2 = CoroutineContext.Key<*>
typealias g_2 = Continuation<Any?>

object m_2 {
    @JvmField val a: CoroutineContext = EmptyCoroutineContext
}

object d_2 {
    @JvmField val c: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { context, element -> context + element }
}
