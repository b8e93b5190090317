// Stand-in for the transport runtime's scheduler and its numbered deferred actions (0 stores an event, 10 sends an RPC request).
package transport

import backendimpl.DefaultBackend
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.logging.Logger
import persistence.EventStore
import protos.AggregationQueryRequest
import remote.ClientCall
import transportevents.TransportEvent
import transportevents.TransportTarget

class TransportScheduler(@JvmField val backendRegistry: Map<String, DefaultBackend>, @JvmField val guard: EventStore) {
    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger("TransportRuntime")
    }
}

class DeferredAction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable, OnCompleteListener<Any?> {
    /** Kind 0: stores the event for its target. */
    override fun run() = (first as TransportScheduler).guard.persist(second as TransportTarget, third as TransportEvent)

    /** Kind 10: sends the request once the call is ready and completes the response source. */
    override fun onComplete(task: Task<Any?>) {
        val responseSource = second as TaskCompletionSource<Any?>
        if (task.isSuccessful) responseSource.setResult((task.result as ClientCall).send(third as AggregationQueryRequest))
        else responseSource.setException(task.exception!!)
    }
}
