// Stand-in for the Flutter engine as a display-metrics updater: its native link keeps the display metrics it is handed.
package io.flutter.embedding.engine

import io.flutter.util.ViewUtils

class FlutterEngine : ViewUtils.DisplayUpdater {
    @JvmField val flutterJNI = FlutterJNI()
}

class FlutterJNI {
    @JvmField var metrics: List<Number>? = null

    /**
     * This only records the values, whereas Flutter's passes them to the native engine.
     */
    fun updateDisplayMetrics(displayId: Int, width: Float, height: Float, density: Float) {
        metrics = listOf(displayId, width, height, density)
    }
}
