// Stand-in for the renamed flow collector: the context it collects in.
package N8

import kotlin.coroutines.CoroutineContext

class s_2(@JvmField val b: CoroutineContext)
