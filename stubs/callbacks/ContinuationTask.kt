// Stand-in for the Firestore client's numbered continuations: kind 26 maps an aggregation response back to the caller's aliases.
package callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import protos.AggregationQueryResponse

class ContinuationTask(val kind: Int, val datastore: Any?, val aliases: Any?) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        val results = (task.result as AggregationQueryResponse).results
        return (aliases as Map<String, String>).entries.associate { it.value to results[it.key] }
    }
}
