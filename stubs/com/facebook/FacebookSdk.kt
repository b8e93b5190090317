// Stand-ins for the app-events SDK, which the host initialises: its application context and the logging behaviours asked for, and the behaviour kinds.
package com.facebook

import android.content.Context

object FacebookSdk {
    private lateinit var context: Context
    @JvmField val behaviors = ArrayList<LoggingBehavior>()

    @JvmStatic fun sdkInitialize(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Before sdkInitialize this throws Kotlin's UninitializedPropertyAccessException, where the
     * SDK throws its own not-initialized exception.
     */
    @JvmStatic fun getApplicationContext() = context

    @JvmStatic fun addLoggingBehavior(behavior: LoggingBehavior) {
        behaviors.add(behavior)
    }
}

enum class LoggingBehavior { APP_EVENTS }
