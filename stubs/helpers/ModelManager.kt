// Stand-in for the app-events on-device model: it predicts an event from words in each row's text feature.
package helpers

enum class ModelTask { MTML_APP_EVENT_PREDICTION }

class ModelManager {
    companion object {
        private val events = mapOf("buy" to "purchase", "cart" to "add_to_cart", "sign up" to "complete_registration")

        /**
         * This never returns null, whereas the SDK returns null when no model is loaded for the
         * task.
         */
        fun predict(task: ModelTask, denseFeatures: Array<FloatArray>, textFeatures: Array<String>): Array<String>? =
            Array(denseFeatures.size) { row -> events.entries.firstOrNull { it.key in textFeatures[row] }?.value ?: "other" }
    }
}
