// Stand-in for the renamed web view API handler: hands a channel's message to one API method and replies with its answer, or with the error description.
package P1

import a8.n0_2
import app.webview.WebViewUtils
import io.flutter.plugin.common.BasicMessageChannel

object b_2 {
    @JvmStatic
    fun m(api: n0_2, method: Int, channel: BasicMessageChannel) = channel.setMessageHandler { message, reply ->
        reply(try { listOf(api.b(method, message as List<*>?)) } catch (e: Exception) { WebViewUtils.describeThrowable(e) })
    }
}
