// Stand-in for the Firestore wire protos of an aggregation query, its request and its response.
package protos

import com.google.protobuf.GeneratedMessageLite

open class Messages(private val create: () -> Any) {
    fun newBuilder() = GeneratedMessageLite.Builder(create())
}

class StructuredQuery(@JvmField val collectionId: String)

class QueryTarget(private val parent: String, private val structuredQuery: StructuredQuery) {
    fun getParent() = parent

    fun getStructuredQuery() = structuredQuery
}

class FieldReference {
    @JvmField var fieldPath = ""

    companion object : Messages(::FieldReference) {
        fun setFieldPath(message: FieldReference, path: String) {
            message.fieldPath = path
        }
    }
}

class CountAggregation {
    companion object {
        private val DEFAULT = CountAggregation()

        fun getDefaultInstance() = DEFAULT
    }
}

open class FieldAggregation {
    @JvmField var field: FieldReference? = null
}

open class FieldAggregations(create: () -> Any) : Messages(create) {
    fun setField(message: FieldAggregation, field: FieldReference) {
        message.field = field
    }
}

class SumAggregation : FieldAggregation() {
    companion object : FieldAggregations(::SumAggregation)
}

class AverageAggregation : FieldAggregation() {
    companion object : FieldAggregations(::AverageAggregation)
}

class Aggregation {
    @JvmField var count: CountAggregation? = null
    @JvmField var sum: SumAggregation? = null
    @JvmField var average: AverageAggregation? = null
    @JvmField var alias = ""

    companion object : Messages(::Aggregation) {
        /**
         * Each setter sets only its own field, unlike the proto, whose count, sum and avg share
         * one oneof so that setting one clears the others.
         */
        fun setCount(message: Aggregation, count: CountAggregation) { message.count = count }
        fun setSum(message: Aggregation, sum: SumAggregation) { message.sum = sum }
        fun setAverage(message: Aggregation, average: AverageAggregation) { message.average = average }
        fun setAlias(message: Aggregation, alias: String) { message.alias = alias }
    }
}

class AggregationQuery {
    @JvmField var structuredQuery: StructuredQuery? = null
    @JvmField val aggregations = ArrayList<Aggregation>()

    companion object : Messages(::AggregationQuery) {
        fun setStructuredQuery(message: AggregationQuery, query: StructuredQuery) { message.structuredQuery = query }
        fun addAllAggregations(message: AggregationQuery, aggregations: List<Aggregation>) { message.aggregations += aggregations }
    }
}

class AggregationQueryRequest {
    @JvmField var parent = ""
    @JvmField var aggregationQuery: AggregationQuery? = null

    companion object : Messages(::AggregationQueryRequest) {
        fun setParent(message: AggregationQueryRequest, parent: String) { message.parent = parent }
        fun setAggregationQuery(message: AggregationQueryRequest, query: AggregationQuery) { message.aggregationQuery = query }
    }
}

/** Each generated aggregate name with its value. */
class AggregationQueryResponse(@JvmField val results: Map<String, Any?>)

object FirestoreMethods {
    /**
     * Gives only the bare method name, where the gRPC stub gives a MethodDescriptor for
     * google.firestore.v1.Firestore/RunAggregationQuery.
     */
    fun getRunAggregationQueryMethod() = "RunAggregationQuery"
}
