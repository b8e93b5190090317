// Stand-in for the Flutter Firebase core plug-in: the plug-in, the app options it is sent and the initialisation result.
package firebasecore

import android.content.Context
import firebaseapp.CoreOptions

class CorePlugin(@JvmField val applicationContext: Context) {
    companion object {
        @JvmField val customAuthDomains = HashMap<String, String>()
    }
}

class AppOptions(
    @JvmField val apiKey: String?, @JvmField val appId: String?, @JvmField val messagingSenderId: String?,
    @JvmField val projectId: String?, @JvmField val authDomain: String?, @JvmField val databaseUrl: String?,
    @JvmField val storageBucket: String?, @JvmField val trackingId: String?
)

data class AppInitResult(val name: String, val options: CoreOptions, val authDomain: String?)
