// Stand-in for the Flutter engine's messaging: a messenger that delivers each message to the handler of its channel and the reply back, the codec, and the message channel.
package common

fun interface Reply {
    fun reply(message: Any?)
}

fun interface MessageHandler {
    fun onMessage(message: Any?, reply: Reply)
}

class BinaryMessenger {
    private val handlers = HashMap<String, MessageHandler>()

    fun setMessageHandler(channel: String, handler: MessageHandler) {
        handlers[channel] = handler
    }

    /** A channel without a handler replies null. */
    fun send(channel: String, message: Any?, reply: Reply) = handlers[channel]?.onMessage(message, reply) ?: reply.reply(null)
}

/** Messages stay in this process, so they need no encoding. */
class MessageCodec

class MessageChannel(val messenger: BinaryMessenger, val name: String, val codec: MessageCodec, val taskQueue: Any?) {
    fun send(message: Any?, reply: Reply) = messenger.send(name, message, reply)
}
