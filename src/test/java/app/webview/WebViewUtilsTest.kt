/*
 * Tests the static helpers on WebViewUtils' companion under Robolectric. Each test builds inputs
 * from real Android objects or from the stub coroutine, Flutter and Facebook classes, then reads
 * back their fields. Some tests first reset shared state, such as ShadowLog and FacebookSdk
 * behaviours, so that only their own effects are checked. The channel test registers handlers
 * twice to show that a null api removes them.
 */
package app.webview

import android.app.Activity
import android.content.ContextWrapper
import android.widget.FrameLayout
import android.widget.TextView
import app.webview.WebViewUtils.Companion as U
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiRegistrar
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import J8.Active
import J8.CancellableContinuationImpl
import J8.CompletedContinuation
import O8.DispatchedContinuation
import O8.REUSABLE_CLAIMED
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonDisposableHandle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.DefaultMessageCodec

@RunWith(RobolectricTestRunner::class)
class WebViewUtilsTest {
    /**
     * The application context is not an activity, so it serves as the negative case for
     * findActivity and applyDisplayMetrics.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test fun findsViewsAndActivities() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).apply { addView(FrameLayout(activity).apply { addView(TextView(activity)) }) }
        // The TextView sits two levels down, so a match proves the search descends into child
        // groups.
        assertTrue(U.findViewRecursive(root) { it is TextView })
        assertFalse(U.findViewRecursive(root) { false })
        // findActivity is expected to unwrap ContextWrapper layers until it reaches the activity,
        // and to give null for the bare application.
        assertSame(activity, U.findActivity(ContextWrapper(ContextWrapper(activity))))
        assertNull(U.findActivity(app))
    }

    @Test fun sliceHelpers() {
        val a = arrayOf<Any?>(1, 2, 3, 4)
        // Offset 1 and length 2 select 2 and 3, so [2, 3] matches and [2, 4] fails on its second
        // element.
        assertTrue(U.sliceEqualsList(a, 1, 2, listOf(2, 3)))
        assertFalse(U.sliceEqualsList(a, 1, 2, listOf(2, 4)))
        val self = ArrayList<Any?>()
        // An element that is the collection itself prints as "(this Collection)", as
        // AbstractCollection.toString does, instead of recursing.
        assertEquals("[1, (this Collection)]", U.sliceToString(arrayOf(1, self), 0, 2, self))
        // An end index equal to the size, 4 of 4, is accepted; 5 throws.
        U.checkToIndex(4, 4)
        assertThrows(IndexOutOfBoundsException::class.java) { U.checkToIndex(5, 4) }
        // Clears the half-open range from 1 until 3, so indices 1 and 2 become null and 4 stays.
        U.fillNulls(a, 1, 3)
        assertEquals(listOf(1, null, null, 4), a.toList())
        // appendValue starts a list from null and then appends in call order, giving [1, 2, 3].
        assertEquals(listOf(1, 2, 3), U.appendValue(U.appendValue(U.appendValue(null, 1), 2), 3))
    }

    @Test fun contextAlgebra() {
        val name = CoroutineName("n")
        val job = Job()
        val both = U.plus(name, job)
        // Adding EmptyCoroutineContext returns the element itself, and the combined context finds
        // each element by its key.
        assertEquals(listOf(name, job, name), listOf(U.plus(name, EmptyCoroutineContext), both[Job], both[CoroutineName]))
        // On a single element, minusKey gives EmptyCoroutineContext when the key matches and the
        // element unchanged otherwise; getElement gives the element or null.
        assertEquals(listOf(EmptyCoroutineContext, name), listOf(U.minusKey(name, CoroutineName), U.minusKey(name, Job)))
        assertEquals(listOf(name, null), listOf(U.getElement(name, CoroutineName), U.getElement(name, Job)))
    }

    @Test fun displayMetrics() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val engine = FlutterEngine()
        U.applyDisplayMetrics(app, engine)
        // Without an activity, no metrics are pushed and the engine's metrics stay null.
        assertNull(engine.flutterJNI.metrics)
        U.applyDisplayMetrics(activity, engine)
        val b = activity.windowManager.maximumWindowMetrics.bounds
        // Expects 0, then the maximum window bounds' width and height as floats, then the display
        // density.
        assertEquals(listOf(0, b.width().toFloat(), b.height().toFloat(), activity.resources.displayMetrics.density), engine.flutterJNI.metrics)
    }

    @Test fun cancellableReuse() {
        val plain = Continuation<Any?>(EmptyCoroutineContext) {}
        // A plain continuation gets a new cancellable continuation with resume mode 1. A
        // DispatchedContinuation gets mode 2, and its slot is claimed with REUSABLE_CLAIMED.
        assertEquals(1, U.getOrCreateCancellable(plain).resumeMode)
        val d = DispatchedContinuation(plain)
        assertEquals(2, U.getOrCreateCancellable(d).resumeMode)
        assertSame(REUSABLE_CLAIMED, DispatchedContinuation._reusableCancellableContinuation.get(d))
        // The decision value 3 and the "done" state are set off their initial values, so the reuse
        // reset becomes visible.
        val reused = CancellableContinuationImpl(2, plain).apply { decisionAndIndex = 3; state = "done" }
        DispatchedContinuation._reusableCancellableContinuation.set(d, reused)
        assertSame(reused, U.getOrCreateCancellable(d))
        // Reuse restores (1 shl 29) - 1 and Active, the same values a new
        // CancellableContinuationImpl starts with.
        assertEquals((1 shl 29) - 1 to Active.INSTANCE, reused.decisionAndIndex to reused.state)
        val completed = CancellableContinuationImpl(2, plain).apply { state = CompletedContinuation("token") }
        DispatchedContinuation._reusableCancellableContinuation.set(d, completed)
        // A candidate in a CompletedContinuation state is not reused. It is detached, and a new
        // continuation is returned in its place.
        assertNotSame(completed, U.getOrCreateCancellable(d))
        assertTrue(completed.detached)
        DispatchedContinuation._reusableCancellableContinuation.set(d, "odd")
        // Any other slot value is rejected with an IllegalStateException that names the value.
        assertEquals("Inconsistent state odd", assertThrows(IllegalStateException::class.java) { U.getOrCreateCancellable(d) }.message)
    }

    @Test fun savesCredentialsOnlyWhenComplete() {
        FacebookSdk.sdkInitialize(app)
        // Clearing the behaviours lets the last assertion see only what saveCredentials adds.
        FacebookSdk.behaviors.clear()
        val prefs = app.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
        val given = hashMapOf<String, Any>("dataset_id" to 7, "endpoint" to "e")
        // Without access_key nothing is written and no behaviour is enabled.
        U.saveCredentials(given)
        assertTrue(prefs.all.isEmpty() && FacebookSdk.behaviors.isEmpty())
        given["access_key"] = "k"
        U.saveCredentials(given)
        // Once all three keys exist, each value is stored as a string, so 7 becomes "7", and
        // APP_EVENTS logging is switched on.
        assertEquals(mapOf("dataset_id" to "7", "endpoint" to "e", "access_key" to "k"), prefs.all)
        assertEquals(listOf(LoggingBehavior.APP_EVENTS), FacebookSdk.behaviors)
    }

    @Test fun completionFlagsFromMask() {
        val seen = ArrayList<Pair<Boolean, Boolean>>()
        val job = object : Job by Job() {
            override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle {
                seen += onCancelling to invokeImmediately
                return NonDisposableHandle
            }
        }
        // Bit 1 of the mask replaces the given onCancelling true with false, and bit 2 turns
        // invokeImmediately on. So masks 0 to 3 give the four pairs below, in order.
        for (mask in 0..3) U.invokeOnCompletionDefault(job, true, {}, mask)
        assertEquals(listOf(true to false, false to false, true to true, false to true), seen)
    }

    @Test fun ranges() {
        val r = U.toExclusiveRange(2, 5)
        // toExclusiveRange(2, 5) covers 2 to 4.
        assertEquals(2 to 4, r.first to r.last)
        // An end of Int.MIN_VALUE has no value below it, so the shared empty range comes back.
        assertSame(IntRange.EMPTY, U.toExclusiveRange(0, Int.MIN_VALUE))
        // The last value each step actually reaches: 0, 3, 6, 9 below 10, and 10, 7, 4, 1 above 0.
        // A zero step is rejected.
        assertEquals(9 to 1, U.progressionLast(0, 10, 3) to U.progressionLast(10, 0, -3))
        assertThrows(IllegalArgumentException::class.java) { U.progressionLast(0, 1, 0) }
    }

    @Test fun webViewChannels() {
        val messenger = BinaryMessenger()
        val codec = DefaultMessageCodec(2)
        val api = object : PigeonApiWebView(AndroidWebkitLibraryPigeonProxyApiRegistrar(codec)) {
            // Method 14 throws so that the error reply can be checked. Every other method answers
            // with its number and arguments, so "17[u]" shows loadUrl is wired to 17.
            override fun callMethod(method: Int, args: List<*>?) = if (method == 14) throw IllegalStateException("bad", Error("root")) else "$method$args"
        }
        var answer: Any? = null
        // Sends a one-item list to the named Pigeon channel and stores the decoded reply in
        // answer.
        fun send(channel: String) = messenger.send("dev.flutter.pigeon.webview_flutter_android.WebView.$channel", codec.encodeMessage(listOf("u"))) { answer = codec.decodeMessage(it) }
        U.setUpWebViewApi(messenger, api)
        send("loadUrl")
        assertEquals(listOf("17[u]"), answer)
        send("destroy")
        // An error reply is a three-item list: the exception's simple class name, its toString,
        // and a text with the cause and stack trace. The throwing destroy therefore maps to method
        // 14.
        val (type, text, cause) = answer as List<*>
        assertEquals("IllegalStateException java.lang.IllegalStateException: bad", "$type $text")
        assertTrue("$cause".startsWith("Cause: java.lang.Error: root, Stacktrace: java.lang.IllegalStateException: bad"))
        // A null api is expected to unregister the handlers. The next send then gets a reply
        // without a message, so answer becomes null.
        U.setUpWebViewApi(messenger, null)
        send("loadUrl")
        assertNull(answer)
    }

    @Test fun guardedReflection() {
        // Clearing the log means the ReflectionGuard check sees only this test's lines.
        ShadowLog.clear()
        val answers = listOf(U.invokeGuarded("ok") { true }, U.invokeGuarded("no") { false },
            U.invokeGuarded("c") { throw ClassNotFoundException() }, U.invokeGuarded("m") { throw NoSuchMethodException() })
        // invokeGuarded returns the block's result and turns ClassNotFoundException and
        // NoSuchMethodException into false. It logs a false result or a caught exception under
        // ReflectionGuard, with the given name; a true result logs nothing.
        assertEquals(listOf(true, false, false, false), answers)
        assertEquals(listOf("no", "ClassNotFound: c", "NoSuchMethod: m"), ShadowLog.getLogsForTag("ReflectionGuard").map { it.msg })
        val length = String::class.java.getMethod("length")
        // length returns the primitive int, so only the reference to int's primitive class
        // matches.
        assertTrue(U.returnsClass(length, ClassReference(Int::class.javaPrimitiveType!!)))
        assertFalse(U.returnsClass(length, ClassReference(String::class.java)))
    }
}
