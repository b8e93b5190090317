package app.webview

import E2.LogListTask
import N8.SafeCollector
import O8.ScopeCoroutine
import T2.SdkExecutor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

// Two-argument lambda: type 0 posts a task built from the captured list, otherwise checks a flow collector's context
class CollectorLambda(
    @JvmField val state: Any?,
    @JvmField val type: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            // Posts LogListTask(8, level, list) through SdkExecutor.post and returns Unit; tag is
            // not passed on.
            0 -> {
                val tag = p1 as String?
                val level = p2 as Int?
                val list = state as List<*>?

                SdkExecutor.post(LogListTask(8, level, list))
                Unit
            }
            else -> {
                // Fold step over context elements: count grows by one for each element that
                // matches the expected context in state.
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key

                // state must be a SafeCollector; its collectContext supplies the element expected
                // for this key.
                val expectedChild = (state as SafeCollector).collectContext[key]

                if (key === Job.Key) {
                    val expectedJob = expectedChild as Job?
                    var actualJob: Job? = element as Job?
                    while (true) {
                        // ScopeCoroutine jobs are skipped by climbing parents, so the climb stops
                        // at the first job that is not a ScopeCoroutine, at the expected job, or
                        // at null.
                        if (actualJob == null || actualJob === expectedJob || actualJob !is ScopeCoroutine) break
                        actualJob = actualJob.parent
                    }
                    if (actualJob !== expectedJob) {
                        throw IllegalStateException(
                            (
                                    "Flow invariant is violated:\n" +
                                            "\t\tEmission from another coroutine is detected.\n" +
                                            "\t\tChild of $actualJob, expected child of $expectedJob.\n" +
                                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                    ).toString()
                        )
                    }
                    // The job element counts only when an expected job exists.
                    if (expectedJob != null) count + 1 else count
                } else if (element !== expectedChild) {
                    // Int.MIN_VALUE replaces the count; later steps only add one each, so the
                    // result stays negative and marks the mismatch.
                    Int.MIN_VALUE
                } else {
                    count + 1
                }
            }
        }
    }
}
