// Stand-in for the app-events app info: the application's label.
package util

import android.content.Context

object AppInfo {
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
