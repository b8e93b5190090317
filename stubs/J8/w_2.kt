// Stand-in for the renamed kotlinx.coroutines completed-continuation state.
package J8

class w_2(@JvmField val d: Any?)
