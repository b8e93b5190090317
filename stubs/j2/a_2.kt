// Stand-in for the renamed window metrics calculator: an activity window's current insets, handed on to Android.
package j2

import android.app.Activity
import L.s0_2

class a_2 {
    fun a(activity: Activity) = s0_2(activity.windowManager.currentWindowMetrics.windowInsets)

    companion object {
        @JvmField val a = a_2()
    }
}
