/*
 * Tests both uses of CollectorLambda, chosen by its second argument. With 0 it posts its list to
 * the "AppEvents" log at the given level. With 1 it checks an emission context against a
 * SafeCollector's context. That check returns a number, returns Int.MIN_VALUE, or throws the
 * flow-invariant error.
 */
package app.webview

import N8.SafeCollector
import O8.ScopeCoroutine
import T2.SdkExecutor
import android.util.Log
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CollectorLambdaTest {
    @Test fun postsLogTask() {
        // Expects Unit back. The log lines appear only after the queued task has run.
        assertSame(Unit, CollectorLambda(listOf("a", "b"), 0).invoke("tag", Log.WARN))
        // Waiting on an empty task ensures that every task queued earlier on the single-thread
        // SdkExecutor has finished before ShadowLog is read.
        SdkExecutor.executor.submit {}.get()
        assertEquals(listOf("a" to Log.WARN, "b" to Log.WARN), ShadowLog.getLogsForTag("AppEvents").map { it.msg to it.type })
    }

    @Test fun checksFlowInvariant() {
        val name = CoroutineName("n")
        val job = Job()
        val check = CollectorLambda(SafeCollector(name + job), 1)
        assertEquals(3, check.invoke(2, name))
        // An element with the same key but a different value is expected to give Int.MIN_VALUE
        // instead of 2 plus one.
        assertEquals(Int.MIN_VALUE, check.invoke(2, CoroutineName("other")))
        // A job wrapped in two ScopeCoroutine layers is expected to count as that same job.
        assertEquals(3, check.invoke(2, ScopeCoroutine(ScopeCoroutine(job))))
        val e = assertThrows(IllegalStateException::class.java) { check.invoke(2, Job()) }
        assertTrue(e.message!!.startsWith("Flow invariant is violated:\n\t\tEmission from another coroutine"))
        // When the collect context holds no Job, a Job-keyed element is expected to leave the
        // first argument, 2, unchanged.
        assertEquals(2, CollectorLambda(SafeCollector(name), 1).invoke(2, ScopeCoroutine(name)))
    }
}
