// Stand-in for the web view plug-in's proxy API: the WebViewClient api that sends each callback on its channel, its registrar, the two client wrappers and the reply handlers.
package webviewproxy

import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import common.BinaryMessenger
import common.MessageChannel
import common.MessageCodec
import common.Reply

interface ApiRegistrar {
    val binaryMessenger: BinaryMessenger

    fun getCodec(): MessageCodec
}

class ProxyApiRegistrar(override val binaryMessenger: BinaryMessenger) : ApiRegistrar {
    override fun getCodec() = MessageCodec()
}

class WebViewClientApi(@JvmField val registrar: ApiRegistrar) {
    private fun send(method: String, args: List<Any?>, reply: (Result<Unit>) -> Unit) {
        val name = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method"
        MessageChannel(registrar.binaryMessenger, name, registrar.getCodec(), null).send(args, ChannelReply(name, 0, reply))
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
class ChannelReply(private val channelName: String, val kind: Int, private val callback: (Result<Unit>) -> Unit) : Reply {
    override fun reply(message: Any?) {
        val list = message as? List<*>
        callback(when {
            list == null -> Result.failure(ChannelError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""))
            list.size > 1 -> Result.failure(ChannelError(list[0] as String, list[1] as String?, list[2]))
            else -> Result.success(Unit)
        })
    }
}
