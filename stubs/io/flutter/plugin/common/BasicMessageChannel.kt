// Stand-in for the Flutter basic message channel: a named channel on a messenger whose handler sees decoded messages and encodes its reply, and whose sent messages go encoded by its codec with the decoded reply coming back.
package io.flutter.plugin.common

/**
 * taskQueue is ignored here, whereas Flutter runs the handler on that queue.
 */
class BasicMessageChannel(private val messenger: BinaryMessenger, private val name: String, private val codec: MessageCodec, taskQueue: Any?) {
    fun interface Reply {
        fun reply(message: Any?)
    }

    fun setMessageHandler(handler: ((Any?, (Any?) -> Unit) -> Unit)?) {
        messenger.setMessageHandler(name, handler?.let { { message, reply -> it(codec.decodeMessage(message)) { answer -> reply(codec.encodeMessage(answer)) } } })
    }

    fun send(message: Any?, reply: Reply) = messenger.send(name, codec.encodeMessage(message)) { reply.reply(codec.decodeMessage(it)) }
}
