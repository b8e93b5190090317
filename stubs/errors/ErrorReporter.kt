// Stand-in for the Flutter Firestore plug-in's error reporting to the pending result.
package errors

import firestoreplugin.PigeonResult

object ErrorReporter {
    fun handleException(result: PigeonResult, e: Exception) = result.error(e)
}
