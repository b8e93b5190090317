// Stand-in for kotlinx.coroutines' safe flow collector: the context it collects in.
package N8

import kotlin.coroutines.CoroutineContext

class SafeCollector(@JvmField val collectContext: CoroutineContext)
