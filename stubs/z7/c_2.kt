// Stand-in for the renamed Flutter renderer: its engine link keeps the display metrics it is handed.
package z7

class c_2 : b8.b_2 {
    @JvmField val a = Engine()

    class Engine {
        @JvmField var metrics: List<Number>? = null

        fun updateDisplayMetrics(displayId: Int, width: Float, height: Float, density: Float) {
            metrics = listOf(displayId, width, height, density)
        }
    }
}
