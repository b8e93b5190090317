// Stand-in for the Firestore client's remote layer; the server is in memory on this machine: it answers aggregation queries over its collections' documents.
package remote

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import firestorecore.Target
import protos.AggregationQueryRequest
import protos.AggregationQueryResponse
import protos.QueryTarget
import protos.StructuredQuery

typealias AsyncQueue = firestore.util.WorkQueue

class RemoteStore(@JvmField val datastore: Datastore) {
    @JvmField var canUseNetwork = true
}

class Datastore(collections: Map<String, List<Map<String, Any?>>>) {
    @JvmField val serializer = RemoteSerializer()
    @JvmField val workerQueue = AsyncQueue()
    @JvmField val rpcCaller = RpcCaller(CallProvider(collections))
}

class RemoteSerializer {
    /**
     * Fixed parent here; Firestore's RemoteSerializer derives it from the client's project and
     * database ids.
     */
    fun encodeQueryTarget(target: Target?) = QueryTarget("projects/local/databases/(default)/documents", StructuredQuery(target!!.collection))
}

class RpcCaller(@JvmField val callProvider: CallProvider) {
    @JvmField val asyncQueue = AsyncQueue()
}

class CallProvider(private val collections: Map<String, List<Map<String, Any?>>>) {
    fun createCall(method: String): Task<Any?> = Tasks.forResult(ClientCall(collections))
}

/** One call to the in-memory server: count, sum and average over the queried collection. */
class ClientCall(private val collections: Map<String, List<Map<String, Any?>>>) {
    fun send(request: AggregationQueryRequest): AggregationQueryResponse {
        val query = request.aggregationQuery!!
        val documents = collections[query.structuredQuery!!.collectionId].orEmpty()
        return AggregationQueryResponse(query.aggregations.associate { aggregation ->
            val path = (aggregation.sum ?: aggregation.average)?.field?.fieldPath
            val numbers = documents.mapNotNull { document ->
                (path?.split('.')?.fold<String, Any?>(document) { value, name -> (value as? Map<*, *>)?.get(name) } as? Number)?.toDouble()
            }
            aggregation.alias to when {
                aggregation.count != null -> documents.size.toLong()
                // Always a double here, 0.0 with no numbers; Firestore returns an integer when
                // every summed value is one.
                aggregation.sum != null -> numbers.sum()
                else -> if (numbers.isEmpty()) null else numbers.average()
            }
        })
    }
}
