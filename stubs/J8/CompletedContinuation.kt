// Stand-in for kotlinx.coroutines' completed-continuation state.
package J8

class CompletedContinuation(@JvmField val idempotentResume: Any?)
