// Stand-in for the app-events logger of predicted events: it keeps each logged event.
package appevents

object PredictedEventLogger {
    @JvmField val logged = ArrayList<String>()

    fun log(event: String, buttonText: String, denseFeatures: FloatArray) {
        logged += "$event: $buttonText ${denseFeatures.contentToString()}"
    }
}
