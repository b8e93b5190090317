// Stand-ins for the web view plug-in's WebView host API (its registrar, and the numbered API method a channel calls) and the proxy API registrar with its codec.
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.MessageCodec

abstract class PigeonApiWebView(@JvmField val pigeonRegistrar: Any?) {
    abstract fun callMethod(method: Int, args: List<*>?): Any?
}

open class AndroidWebkitLibraryPigeonProxyApiRegistrar(private val codec: MessageCodec) {
    fun getCodec() = codec
}
