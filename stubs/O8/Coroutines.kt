// Stand-ins for kotlinx.coroutines internals: the reusable-continuation claim marker and the scope coroutine, handed on to kotlinx-coroutines.
package O8

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine

@JvmField val REUSABLE_CLAIMED = Any()

open class ScopeCoroutine(context: CoroutineContext) : AbstractCoroutine<Any?>(context, true, true)
