// Stand-in for the Flutter Firebase core plug-in's numbered runnables: kind 28 answers an initialised app.
package runnables

import com.google.android.gms.tasks.TaskCompletionSource
import firebaseapp.CoreApp
import firebasecore.AppInitResult
import firebasecore.CorePlugin

class IndexedRunnable(val plugin: Any?, val app: Any?, val source: Any?, val kind: Int) : Runnable {
    override fun run() {
        val app = app as CoreApp
        (source as TaskCompletionSource<Any?>).setResult(AppInitResult(app.name, app.options, CorePlugin.customAuthDomains[app.name]))
    }
}
