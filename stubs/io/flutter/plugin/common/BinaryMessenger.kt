// Stand-ins for the Flutter binary messenger (a plain one that delivers each message to its channel's handler and hands back the reply) and message codec.
package io.flutter.plugin.common

import java.nio.ByteBuffer

open class BinaryMessenger {
    private val handlers = HashMap<String, (ByteBuffer?, (ByteBuffer?) -> Unit) -> Unit>()

    fun setMessageHandler(channel: String, handler: ((ByteBuffer?, (ByteBuffer?) -> Unit) -> Unit)?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /**
     * This loops back to a handler set on this messenger, or replies null, whereas Flutter's
     * messenger sends the message to Dart.
     */
    fun send(channel: String, message: ByteBuffer?, reply: (ByteBuffer?) -> Unit) {
        handlers[channel]?.invoke(message, reply) ?: reply(null)
    }
}

interface MessageCodec {
    fun encodeMessage(message: Any?): ByteBuffer?
    fun decodeMessage(message: ByteBuffer?): Any?
}
