// Stand-in for the transport runtime's default backend, which decorates events with device details.
package backendimpl

import android.os.Build
import transportevents.TransportEvent

class DefaultBackend {
    fun decorate(event: TransportEvent) =
        event.copy(metadata = event.metadata + mapOf("model" to Build.MODEL, "sdk-version" to Build.VERSION.SDK_INT.toString()))
}
