// Stand-ins for the renamed web view plug-in's WebView host API (its registrar, and the numbered API method a channel calls) and the registrar with its codec.
package a8

import io.flutter.plugin.common.MessageCodec

abstract class n0_2(@JvmField val a: Any?) {
    abstract fun b(method: Int, args: List<*>?): Any?
}

open class S_2(private val codec: MessageCodec) {
    fun a() = codec
}
