// Stand-in for the Firestore client core: the client with its components, named queries and in-memory server collections, the core query and its target, and the task result forwarder.
package firestorecore

import app.dispatch.DispatchTask
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import firestoreapi.AggregateSpec
import firestoreapi.NamedQueryLookup
import remote.Datastore
import remote.RemoteStore

class QueryClient {
    @JvmField val collections = HashMap<String, List<Map<String, Any?>>>()
    @JvmField val namedQueries = HashMap<String, CoreQuery>()
    @JvmField val components = Components(RemoteStore(Datastore(collections)))

    /** Looks up a named query loaded from a bundle. */
    fun getNamedQuery(lookup: NamedQueryLookup): Task<CoreQuery?> = Tasks.forResult(namedQueries[lookup.name])

    fun runAggregateQuery(query: CoreQuery, specs: List<AggregateSpec>): Task<Any?> {
        val result = TaskCompletionSource<Any?>()
        DispatchTask(this, query, specs, result, 4).run()
        return result.task
    }
}

class Components(@JvmField val remoteStore: RemoteStore)

data class Target(val collection: String, val orderBy: List<String>)

class CoreQuery(@JvmField val collection: String) {
    @JvmField var aggregateTarget: Target? = null
    @JvmField val orderBy = emptyList<String>()

    fun toTarget(orderBy: List<String>) = Target(collection, orderBy)
}

class TaskResultForwarder(private val source: TaskCompletionSource<Any?>) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) = source.setResult(result)

    override fun onFailure(e: Exception) = source.setException(e)
}
