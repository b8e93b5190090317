// Stand-ins for the renamed app-events SDK: its application context and the logging behaviours asked for, the behaviour kinds, and its list-logging task.
package E2

import android.content.Context
import android.util.Log

object z_2 {
    @JvmField var context: Context? = null
    @JvmField val behaviors = ArrayList<O_2>()

    @JvmStatic fun a(): Context = context!!

    @JvmStatic fun h(behavior: O_2) {
        behaviors.add(behavior)
    }
}

enum class O_2 { APP_EVENTS }

class c_2(@JvmField val kind: Int, private val level: Int?, private val list: List<*>?) : Runnable {
    override fun run() {
        list?.forEach { Log.println(level ?: Log.INFO, "AppEvents", it.toString()) }
    }
}
