// Stand-ins for AndroidX's window insets and their builders before 29, at 29 and from 30.
package androidx.core.view

import android.view.WindowInsets

class WindowInsetsCompat(@JvmField val insets: WindowInsets?) {
    open class BuilderImpl20 {
        open fun build() = WindowInsetsCompat(null)
    }

    open class BuilderImpl29 : BuilderImpl20() {
        override fun build() = WindowInsetsCompat(WindowInsets.Builder().build())
    }

    class BuilderImpl30 : BuilderImpl29()
}
