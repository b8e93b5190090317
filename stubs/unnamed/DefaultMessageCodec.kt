// Stand-in for the renamed Flutter message codec that the web view API falls back on: values as Java serialized bytes.
package unnamed

import io.flutter.plugin.common.MessageCodec
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer

class DefaultMessageCodec(@JvmField val kind: Int) : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? = message?.let {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { out -> out.writeObject(it) }
        ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? = message?.let {
        val bytes = ByteArray(it.remaining())
        it.get(bytes)
        ObjectInputStream(bytes.inputStream()).use { input -> input.readObject() }
    }
}
