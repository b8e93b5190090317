// Stand-in for the app-events SDK's context, which the host initialises.
package sdk

import android.content.Context

object SdkContext {
    private lateinit var context: Context

    @JvmStatic fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun getApplicationContext() = context
}
