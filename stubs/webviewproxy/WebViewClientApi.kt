// Stand-in for the web view plug-in's proxy API: the WebViewClient api that sends each callback on its channel, its registrar and codec, the two client wrappers and the reply handlers.
package webviewproxy

import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiRegistrar
import java.nio.ByteBuffer

interface ApiRegistrar {
    val binaryMessenger: BinaryMessenger

    fun getCodec(): MessageCodec
}

/** The plug-in's proxy API registrar (the one the WebView host API has too), whose codec sends instances by identifier. */
class ProxyApiRegistrar(override val binaryMessenger: BinaryMessenger) : AndroidWebkitLibraryPigeonProxyApiRegistrar(InstanceCodec()), ApiRegistrar

/** Messages stay in this process: an instance is written as its index in the codec's instance list. */
class InstanceCodec : MessageCodec {
    private val instances = ArrayList<Any?>()

    override fun encodeMessage(message: Any?): ByteBuffer? = synchronized(instances) { ByteBuffer.allocate(4).putInt(0, instances.size).also { instances.add(message) } }

    override fun decodeMessage(message: ByteBuffer?): Any? = message?.let { synchronized(instances) { instances[it.getInt(0)] } }
}

class WebViewClientApi(@JvmField val registrar: ApiRegistrar) {
    private fun send(method: String, args: List<Any?>, reply: (Result<Unit>) -> Unit) {
        val name = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method"
        BasicMessageChannel(registrar.binaryMessenger, name, registrar.getCodec(), null).send(args, ChannelReply(name, 0, reply))
    }

    fun onFormResubmission(client: Any, view: WebView, dontResend: Message, resend: Message, reply: (Result<Unit>) -> Unit) =
        send("onFormResubmission", listOf(client, view, dontResend, resend), reply)

    fun onReceivedSslError(client: Any, view: WebView, handler: SslErrorHandler, error: SslError, reply: (Result<Unit>) -> Unit) =
        send("onReceivedSslError", listOf(client, view, handler, error), reply)

    fun onReceivedHttpError(client: Any, view: WebView, request: WebResourceRequest, response: WebResourceResponse, reply: (Result<Unit>) -> Unit) =
        send("onReceivedHttpError", listOf(client, view, request, response), reply)
}

class CompatWebViewClient(@JvmField val api: WebViewClientApi)

class PlatformWebViewClient(@JvmField val api: WebViewClientApi)

/** The plug-in's numbered reply handlers, which ask nothing more of Dart's answer. */
class ReplyHandler(val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {}
}

typealias ClientReplyHandler = ReplyHandler

class ChannelError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Exception(message)

/** Turns Dart's answer on a channel into a result: none is a channel error, [code, message, details] an error. */
class ChannelReply(private val channelName: String, val kind: Int, private val callback: (Result<Unit>) -> Unit) : BasicMessageChannel.Reply {
    override fun reply(message: Any?) {
        val list = message as? List<*>
        callback(when {
            list == null -> Result.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""))
            list.size > 1 -> Result.failure(ChannelError(list[0] as String, list[1] as String?, list[2]))
            else -> Result.success(Unit)
        })
    }
}
