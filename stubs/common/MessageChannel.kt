// Stand-in for the Flutter engine's message channel as the web view client API sends on it: the message goes encoded by its codec on the messenger, and the decoded reply comes back.
package common

import H7.g_2
import H7.o_2

fun interface Reply {
    fun reply(message: Any?)
}

class MessageChannel(private val messenger: g_2, private val name: String, private val codec: o_2, taskQueue: Any?) {
    fun send(message: Any?, reply: Reply) = messenger.send(name, codec.encode(message)) { reply.reply(codec.decode(it)) }
}
