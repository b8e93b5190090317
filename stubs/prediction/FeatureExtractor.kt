// Stand-in for the app-events click prediction pieces: feature building, prediction history and the click listener.
package prediction

import org.json.JSONObject

object FeatureExtractor {
    /** The view's entry count and child count; null for empty view data. */
    fun denseFeatures(appName: String, viewData: JSONObject): FloatArray? =
        if (viewData.length() == 0) null
        else floatArrayOf(viewData.length().toFloat(), (viewData.optJSONArray("childviews")?.length() ?: 0).toFloat())

    fun textFeature(buttonText: String, screenName: String, appName: String) = "$buttonText | $screenName, $appName".lowercase()
}

object PredictionHistory {
    @JvmField val predictions = HashMap<String, String>()

    fun add(pathId: String, event: String) {
        predictions[pathId] = event
    }
}

class ViewClickListener(@JvmField val screenName: String)
