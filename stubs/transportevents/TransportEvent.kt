// Stand-in for the transport runtime's event and its target.
package transportevents

data class TransportTarget(@JvmField val backendName: String)

data class TransportEvent(val transportName: String, val payload: String, val metadata: Map<String, String> = emptyMap())
