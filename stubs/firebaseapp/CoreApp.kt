// Stand-in for the Firebase app and its options: apps are kept by name, one app a name.
package firebaseapp

import android.content.Context

data class CoreOptions(
    val appId: String?, val apiKey: String?, val databaseUrl: String?, val trackingId: String?,
    val messagingSenderId: String?, val storageBucket: String?, val projectId: String?
)

class CoreApp(@JvmField val name: String, @JvmField val options: CoreOptions, @JvmField val context: Context) {
    companion object {
        private val apps = HashMap<String, CoreApp>()

        fun initialize(context: Context, options: CoreOptions, name: String): CoreApp = synchronized(apps) {
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            // FirebaseApp trims the name and keeps the application context, whereas this keeps
            // both as given.
            CoreApp(name, options, context).also { apps[name] = it }
        }
    }
}
