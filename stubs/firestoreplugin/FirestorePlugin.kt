// Stand-in for the Flutter Firestore plug-in: its Firestore instances by app, and the messages and result it exchanges with Dart.
package firestoreplugin

import com.google.firebase.firestore.FirebaseFirestore
import firestorecore.QueryClient

class FirestorePlugin {
    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()

        @JvmStatic fun getFirestore(app: FirestoreApp) = synchronized(instances) {
            instances.getOrPut(app.appName) { FirebaseFirestore(QueryClient()) }
        }
    }
}

class FirestoreApp(@JvmField val appName: String)

enum class AggregateSource { SERVER }

enum class AggregationType { COUNT, SUM, AVERAGE }

class AggregateQueryParam(@JvmField val type: AggregationType, @JvmField val fieldName: String?)

class AggregateResultEntry {
    @JvmField var type: AggregationType? = null
    @JvmField var fieldName: String? = null
    @JvmField var value: Double? = null

    fun setType(type: AggregationType) {
        this.type = type
    }

    override fun toString() = "$type $fieldName = $value"
}

enum class PigeonSource { SERVER_AND_CACHE, SERVER, CACHE }

enum class PigeonTimestampBehavior { NONE, ESTIMATE, PREVIOUS }

class QueryOptions(@JvmField val source: PigeonSource, @JvmField val serverTimestampBehavior: PigeonTimestampBehavior)

data class PigeonQuerySnapshot(val documents: List<Map<String, Any?>>, val isFromCache: Boolean, val serverTimestampBehavior: Any)

/** The answer to Dart, which the engine hands in. */
interface PigeonResult {
    fun success(result: Any?)

    fun error(error: Throwable)
}
