// Stand-in for the renamed web view API handler: hands a channel's message to one API method and replies with its answer, or with the error description.
package P1

import app.webview.WebViewUtils
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.PigeonApiWebView

object ApiMethodHandler {
    @JvmStatic
    fun attach(api: PigeonApiWebView, method: Int, channel: BasicMessageChannel) = channel.setMessageHandler { message, reply ->
        reply(try { listOf(api.callMethod(method, message as List<*>?)) } catch (e: Exception) { WebViewUtils.describeThrowable(e) })
    }
}
