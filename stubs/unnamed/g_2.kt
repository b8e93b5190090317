// Stand-in for the renamed Flutter message codec: values as Java serialized bytes.
package unnamed

import H7.o_2
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer

class g_2(@JvmField val kind: Int) : o_2 {
    override fun encode(message: Any?): ByteBuffer? = message?.let {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { out -> out.writeObject(it) }
        ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decode(message: ByteBuffer?): Any? = message?.let {
        val bytes = ByteArray(it.remaining())
        it.get(bytes)
        ObjectInputStream(bytes.inputStream()).use { input -> input.readObject() }
    }
}
