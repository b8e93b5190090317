// Stand-in for the Firestore API: aggregate fields and queries, query handles and results, field paths, sources and errors.
package firestoreapi

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import firestorecore.CoreQuery

class FieldPath(private val segments: List<String>) {
    override fun toString() = segments.joinToString(".")
}

object FieldPaths {
    @JvmStatic fun fromDotted(path: String?) = FieldPath(path!!.split('.'))
}

/** An aggregate field, named by its operator and, where it has one, its field. */
open class AggregateSpec(private val path: FieldPath?, operator: String) {
    @JvmField val alias = if (path == null) operator else operator + "_" + path

    fun fieldPath() = path?.toString() ?: ""
}

class CountSpec : AggregateSpec(null, "count")

class SumSpec(path: FieldPath, operator: String) : AggregateSpec(path, operator)

class AverageSpec(path: FieldPath, operator: String) : AggregateSpec(path, operator)

/** The aggregation values by alias. */
class AggregateResult(private val values: Map<String, Any?>) {
    fun getCount() = values["count"] as Long

    fun get(spec: AggregateSpec) = values[spec.alias]

    fun getDouble(spec: AggregateSpec) = (values[spec.alias] as Number?)?.toDouble()
}

class AggregateRequest(@JvmField val query: QueryHandle, @JvmField val specs: List<AggregateSpec>) {
    fun get(): Task<AggregateResult> = query.firestore.client.runAggregateQuery(query.query, specs)
        .continueWith(query.firestore.client.components.remoteStore.datastore.workerQueue.executor) { AggregateResult(it.result as Map<String, Any?>) }
}

enum class Source { DEFAULT, SERVER, CACHE }

enum class ServerTimestampBehavior { NONE, ESTIMATE, PREVIOUS }

class QueryHandle(@JvmField val query: CoreQuery, @JvmField val firestore: FirebaseFirestore) {
    /**
     * Every source reads the same in-memory list and only tags the result, whereas Firestore reads
     * the cache or the server according to the source.
     */
    fun get(source: Source): Task<QueryResult> =
        Tasks.forResult(QueryResult(firestore.client.collections[query.collection].orEmpty(), source))
}

class QueryResult(@JvmField val documents: List<Map<String, Any?>>, @JvmField val source: Source)

class NamedQueryLookup(@JvmField val name: String, val kind: Int)

/** Kind 0: the named query found, as a query handle, or null. */
class QueryContinuation(private val firestore: FirebaseFirestore, val kind: Int) : Continuation<Any?, QueryHandle?> {
    override fun then(task: Task<Any?>) = (task.result as CoreQuery?)?.let { QueryHandle(it, firestore) }
}

typealias ErrorCode = firestore.ErrorCode

typealias FirestoreError = firestore.StoreException
