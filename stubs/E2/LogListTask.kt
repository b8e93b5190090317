// Stand-in for the renamed app-events SDK task that logs a list at a level.
package E2

import android.util.Log

class LogListTask(@JvmField val kind: Int, private val level: Int?, private val list: List<*>?) : Runnable {
    override fun run() {
        list?.forEach { Log.println(level ?: Log.INFO, "AppEvents", it.toString()) }
    }
}
