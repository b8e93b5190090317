// Stand-in for the Flutter Firestore plug-in's parser between its messages and Firestore values.
package helpers

import firestoreapi.QueryResult
import firestoreapi.ServerTimestampBehavior
import firestoreapi.Source
import firestoreplugin.PigeonQuerySnapshot
import firestoreplugin.PigeonSource
import firestoreplugin.PigeonTimestampBehavior

object PigeonParser {
    fun toSource(source: PigeonSource) = Source.entries[source.ordinal]

    fun toServerTimestampBehavior(behavior: PigeonTimestampBehavior) = ServerTimestampBehavior.entries[behavior.ordinal]

    fun toQuerySnapshot(result: QueryResult, behavior: ServerTimestampBehavior) =
        PigeonQuerySnapshot(result.documents, result.source == Source.CACHE, behavior)
}
