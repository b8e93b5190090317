// Stand-in for the renamed window metrics calculator: an activity window's current insets, handed on to Android.
package j2

import android.app.Activity
import androidx.core.view.WindowInsetsCompat

object WindowInsetsCalculator {
    fun currentWindowInsets(activity: Activity) = WindowInsetsCompat(activity.windowManager.currentWindowMetrics.windowInsets)
}
