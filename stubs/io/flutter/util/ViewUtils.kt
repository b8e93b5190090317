// Stand-ins for the Flutter view utilities' view visitor and display-metrics updater types.
package io.flutter.util

import android.view.View

object ViewUtils {
    fun interface ViewVisitor {
        fun run(view: View): Boolean
    }

    interface DisplayUpdater
}
