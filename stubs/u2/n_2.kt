// Stand-in for the renamed Flutter message channel: a named channel on a messenger whose handler sees decoded messages and encodes its reply.
package u2

import H7.g_2
import H7.o_2

class n_2(private val messenger: g_2, private val name: String, private val codec: o_2, taskQueue: Any?) {
    fun k(handler: ((Any?, (Any?) -> Unit) -> Unit)?) {
        messenger.setMessageHandler(name, handler?.let { { message, reply -> it(codec.decode(message)) { answer -> reply(codec.encode(answer)) } } })
    }
}
