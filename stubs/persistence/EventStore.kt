// Stand-in for the transport runtime's event store: events kept in memory by backend name.
package persistence

import transportevents.TransportEvent
import transportevents.TransportTarget

class EventStore {
    @JvmField val events = HashMap<String, MutableList<TransportEvent>>()

    /**
     * Holds this object's lock only; the transport runtime's SQLiteEventStore runs the section
     * inside a database transaction.
     */
    fun runCriticalSection(section: Runnable) = synchronized(this) { section.run() }

    fun persist(target: TransportTarget, event: TransportEvent) {
        events.getOrPut(target.backendName) { ArrayList() } += event
    }
}
