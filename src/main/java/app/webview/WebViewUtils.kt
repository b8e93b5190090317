/*
 * Static helpers on the companion of an abstract view-callback base class, grouped loosely:
 * walking views and contexts, comparing and printing array slices, arithmetic on single coroutine
 * context elements, claiming a reusable cancellable continuation, pushing window size into a
 * Flutter engine, saving credentials to shared preferences, progression math, and binding or
 * unbinding the WebView message channels. Each helper takes everything it needs as arguments and
 * returns or writes its result directly, so no call order is required between them. The only
 * shared state is the mutable `enabled` flag, which starts false.
 */
package app.webview

import J8.Active
import J8.CancellableContinuationImpl
import J8.CompletedContinuation

import L.ViewCallbacks

import O8.DispatchedContinuation
import O8.REUSABLE_CLAIMED

import P1.ApiMethodHandler

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.support.v4.media.session.StringHelper
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.WindowInsetsCompat

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiRegistrar
import io.flutter.plugins.webviewflutter.PigeonApiWebView
import io.flutter.util.ViewUtils

import j2.WindowInsetsCalculator

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassReference

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

import s8.ContextFold

import unnamed.DefaultMessageCodec

/**
 * Abstract base that implements ViewCallbacks with empty overrides of a() and c(), so subclasses
 * only have to supply the attachment check and view lookup declared below.
 */
abstract class WebViewUtils : ViewCallbacks {
    override fun a() {}
    override fun c() {}

    abstract fun isAttached(): Boolean

    /**
     * The return type is non-null, so an implementation must return a View for every id it is
     * asked for, or throw.
     */
    abstract fun findViewById(id: Int): View

    companion object {
        /**
         * Plain static flag exposed as a JVM field; it starts false and stays false until some
         * caller sets it.
         */
        @JvmField
        var enabled = false

        /**
         * Exact Class equality, with no subtype check: a method declared to return ArrayList does
         * not match a reference to List.
         */
        @JvmStatic
        fun returnsClass(method: Method, type: ClassReference): Boolean {
            return method.returnType == type.jClass
        }

        /**
         * Always returns three strings: the simple class name, toString() (class name plus
         * message), and the cause joined with the full stack trace; e.g. IOException("x") gives
         * "IOException", "java.io.IOException: x", then "Cause: null, Stacktrace: ...".
         */
        @JvmStatic
        fun describeThrowable(e: Throwable): List<String?> {
            return listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
        }

        /**
         * Depth-first pre-order search: the visitor sees a parent before its children, and the
         * first true stops the walk and is passed up through every level; a null view or a tree
         * with no match gives false.
         */
        @JvmStatic
        fun findViewRecursive(view: View?, visitor: ViewUtils.ViewVisitor): Boolean {
            if (view == null) return false
            if (visitor.run(view)) return true
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    // A match deep in a child subtree returns at once, so later siblings are never
                    // visited.
                    if (findViewRecursive(view.getChildAt(i), visitor)) return true
                }
            }
            return false
        }

        /**
         * Compares count array elements starting at from against the list using equals; e.g. array
         * [a, b, c, d], from 1, count 2, list [b, c] gives true. The size check comes first, so a
         * mismatch never touches the array; otherwise from + count must not exceed the array size.
         */
        @JvmStatic
        fun sliceEqualsList(array: Array<Any?>, from: Int, count: Int, list: List<Any?>): Boolean {
            if (count != list.size) return false
            for (i in 0 until count) {
                if (array[from + i] != list[i]) return false
            }
            return true
        }

        /**
         * Formats a slice the way collections print themselves, e.g. from 0, count 2 over [1, 2]
         * gives "[1, 2]" and count 0 gives "[]"; the capacity count * 3 + 2 is only a starting
         * estimate.
         */
        @JvmStatic
        fun sliceToString(array: Array<Any?>, from: Int, count: Int, collection: Collection<*>): String {
            val sb = StringBuilder(count * 3 + 2)
            sb.append("[")
            for (i in 0 until count) {
                if (i > 0) sb.append(", ")
                val e = array[from + i]
                // An element that is the collection itself prints as a marker, so a collection
                // containing itself does not recurse forever.
                sb.append(if (e === collection) "(this Collection)" else e)
            }
            sb.append("]")
            return sb.toString()
        }

        /**
         * Only the upper bound is tested; toIndex equal to size passes because the index is
         * exclusive.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Unwraps ContextWrapper layers through baseContext until an Activity turns up; an
         * application context or any other non-wrapper ends the search with null.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            if (context == null) return null
            // Activity is itself a ContextWrapper, so this test has to come before the wrapper
            // branch or an Activity would be unwrapped past.
            if (context is Activity) return context
            return if (context is ContextWrapper) {
                findActivity(context.baseContext)
            } else {
                null
            }
        }

        /**
         * For a non-empty context, the context is folded with the element as the starting
         * accumulator, using ContextFold.plus as the step.
         */
        @JvmStatic
        fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // Adding an element to the empty context yields the element itself
            return if (context === EmptyCoroutineContext) element else context.fold(element, ContextFold.plus)
        }

        /**
         * Treats the element as a one-element context: removing its own key leaves the empty
         * context, and any other key returns it unchanged.
         */
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        /**
         * Lookup in a one-element context: the element itself when the keys are equal, otherwise
         * null.
         */
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key == key) element else null
        }

        /**
         * Reports the full window size of the hosting activity to the Flutter engine; with no
         * activity behind the context, it returns without doing anything.
         */
        @JvmStatic
        fun applyDisplayMetrics(context: Context, updater: ViewUtils.DisplayUpdater) {
            val activity = findActivity(context) ?: return
            try {
                // From Android R on, the bounds come from the maximum window metrics; before that,
                // from the real size of the default display placed at the origin, e.g. a 1080 by
                // 2400 screen gives Rect(0, 0, 1080, 2400).
                val bounds: Rect =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.getSystemService(WindowManager::class.java).maximumWindowMetrics.bounds
                    } else {
                        val defaultDisplay: Display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                        val point = Point()
                        defaultDisplay.getRealSize(point)
                        Rect(0, 0, point.x, point.y)
                    }
                // Insets are computed along with the bounds, though only the bounds are reported
                val insets: WindowInsetsCompat =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowInsetsCalculator.currentWindowInsets(activity)
                    else (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowInsetsCompat.BuilderImpl30()
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) WindowInsetsCompat.BuilderImpl29()
                    else WindowInsetsCompat.BuilderImpl20()).build()
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                // Bounds with negative width or height are rejected with IllegalArgumentException
                // before anything reaches the engine.
                if (left > right) {
                    throw IllegalArgumentException(
                        StringHelper.join("Left must be less than or equal to right, left: ", left, ", right: ", right).toString()
                    )
                }
                if (top > bottom) {
                    throw IllegalArgumentException(
                        StringHelper.join("top must be less than or equal to bottom, top: ", top, ", bottom: ", bottom).toString()
                    )
                }
                // The updater must be a FlutterEngine; any other DisplayUpdater makes this cast
                // throw ClassCastException.
                val engine = updater as FlutterEngine
                // Width and height are passed as pixel floats, e.g. 1080f and 2400f, with the
                // density taken from the given context's resources rather than the activity's.
                engine.flutterJNI.updateDisplayMetrics(
                    Display.DEFAULT_DISPLAY,
                    bounds.width().toFloat(),
                    bounds.height().toFloat(),
                    context.resources.displayMetrics.density
                )
            } catch (e: Exception) {
                throw e
            }
        }

        /**
         * Returns either the continuation claimed from the delegate's reuse slot, reset for a new
         * suspension, or a newly built one; after any path through a DispatchedContinuation, the
         * slot holds REUSABLE_CLAIMED.
         */
        @JvmStatic
        fun getOrCreateCancellable(delegate: Continuation<Any?>): CancellableContinuationImpl {
            // Only a DispatchedContinuation can have a continuation to reuse; any other receiver
            // gets a fresh one built with 1.
            if (delegate !is DispatchedContinuation) return CancellableContinuationImpl(1, delegate)
            var reusable: CancellableContinuationImpl? = null
            // Claim the reusable continuation, spinning while the slot is in a transient state
            while (true) {
                val current = DispatchedContinuation._reusableCancellableContinuation.get(delegate)
                // A null slot is claimed by storing REUSABLE_CLAIMED, and then a new continuation
                // is made.
                when (current) {
                    null -> {
                        DispatchedContinuation._reusableCancellableContinuation.set(delegate, REUSABLE_CLAIMED)
                        break
                    }
                    is CancellableContinuationImpl -> {
                        var wasSet = false
                        do {
                            // The compare-and-set is retried only while the slot still holds the
                            // same continuation; if another thread changed it, control drops back
                            // to the outer loop, which reads the slot again.
                            if (DispatchedContinuation._reusableCancellableContinuation.compareAndSet(delegate, current, REUSABLE_CLAIMED)) {
                                wasSet = true
                                break
                            }
                        } while (DispatchedContinuation._reusableCancellableContinuation.get(delegate) === current)
                        if (wasSet) {
                            reusable = current
                            break
                        }
                    }
                    else -> {
                        // REUSABLE_CLAIMED or a Throwable mean another thread is mid-claim, so the
                        // loop spins; any other value throws.
                        if (current !== REUSABLE_CLAIMED && current !is Throwable) {
                            throw IllegalStateException("Inconsistent state $current")
                        }
                    }
                }
            }

            if (reusable != null) {
                val current = CancellableContinuationImpl._state.get(reusable)
                // A reusable continuation whose state is a CompletedContinuation with a non-null
                // idempotentResume is not returned; detachChild() is called on it and a new one is
                // made.
                if (current is CompletedContinuation && current.idempotentResume != null) {
                    // After detaching, control falls out of the if and reaches the new
                    // continuation built at the end.
                    reusable.detachChild()
                } else {
                    // Resets _decisionAndIndex to (1 shl 29) - 1 = 536870911 and _state to Active
                    // before the reused continuation is handed out.
                    CancellableContinuationImpl._decisionAndIndex.set(reusable, (1 shl 29) - 1)
                    CancellableContinuationImpl._state.set(reusable, Active.INSTANCE)
                    return reusable
                }
            }

            // A DispatchedContinuation whose slot was empty or held an unusable continuation gets
            // a new one built with 2, unlike the 1 used for other delegates.
            return CancellableContinuationImpl(2, delegate)
        }

        /**
         * Saves the three credential values only when all of "dataset_id", "endpoint" and
         * "access_key" are present; a partial map writes nothing and leaves any earlier saved
         * values in place.
         */
        @JvmStatic
        fun saveCredentials(map: HashMap<String, Any>) {
            val sharedPref = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
            if (sharedPref == null) return
            val datasetId = map["dataset_id"]
            val cloudEndPoint = map["endpoint"]
            val accessKey = map["access_key"]
            if (datasetId == null || cloudEndPoint == null || accessKey == null) return
            // Values are stored through toString(), and apply() commits the edit in the background
            // without reporting failure.
            with(sharedPref.edit()) {
                putString("dataset_id", datasetId.toString())
                putString("endpoint", cloudEndPoint.toString())
                putString("access_key", accessKey.toString())
                apply()
            }
            // App-events logging is switched on only after a complete set of credentials has been
            // written.
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }

        /**
         * Clears the half-open range from until to; from equal to to changes nothing.
         */
        @JvmStatic
        fun fillNulls(array: Array<Any?>, from: Int, to: Int) {
            for (i in from until to) array[i] = null
        }

        /**
         * Builds up values in one slot: appendValue(null, a) gives a, appendValue(a, b) gives a
         * new list [a, b], and appendValue of that list with c adds c to the same list and returns
         * it. A first value that is itself an ArrayList is treated as the list, so later values
         * are added into it.
         */
        @JvmStatic
        fun appendValue(current: Any?, value: Any?): Any? = when (current) {
            null -> value
            is java.util.ArrayList<*> -> { @Suppress("UNCHECKED_CAST") (current as java.util.ArrayList<Any?>).add(value); current }
            else -> java.util.ArrayList<Any?>(4).apply { add(current); add(value) }
        }

        /**
         * The mask bits choose the flags: with bit 1 set, onCancelling is false whatever was
         * passed; bit 2 alone sets the second flag. E.g. mask 0 with onCancelling true gives
         * (true, false), mask 1 gives (false, false), mask 3 gives (false, true).
         */
        @JvmStatic
        fun invokeOnCompletionDefault(
            job: Job,
            onCancelling: Boolean,
            handler: CompletionHandler,
            mask: Int,
        ): DisposableHandle = job.invokeOnCompletion(
            (mask and 1) == 0 && onCancelling,
            (mask and 2) != 0,
            handler
        )

        /**
         * Half-open range like until, e.g. (2, 5) gives 2..4 and (5, 5) gives the empty 5..4; to
         * at Int.MIN_VALUE would wrap around when 1 is subtracted, so it returns the empty range
         * instead.
         */
        @JvmStatic
        fun toExclusiveRange(from: Int, to: Int): IntRange =
            if (to <= kotlin.Int.MIN_VALUE) IntRange.EMPTY
            else IntRange(from, to - 1)

        /**
         * Last value reached stepping from start toward end without passing it. With step 3, start
         * 0, end 10: modulo(10, 3) = 1 and modulo(0, 3) = 0, so the difference modulo 3 is 1 and
         * the result is 9. With start 1 the residues match and the result is 10. A start already
         * at or past end returns end unchanged.
         */
        @JvmStatic
        fun progressionLast(start: Int, end: Int, step: Int): Int = when {
            step > 0 -> if (start < end) end - modulo(modulo(end, step) - modulo(start, step), step) else end
            // Mirror of the positive case: start 10, end 1, step -3 gives residues 1 and 1, so the
            // last value is 1 (10, 7, 4, 1).
            step < 0 -> if (start > end) end + modulo(modulo(start, -step) - modulo(end, -step), -step) else end
            else -> throw IllegalArgumentException("Step is zero.")
        }

        // Remainder that is never negative for a positive divisor
        private fun modulo(value: Int, divisor: Int): Int {
            // Kotlin's % takes the sign of the dividend, e.g. -7 % 3 is -1, which the correction
            // below turns into 2.
            val remainder = value % divisor
            return if (remainder < 0) remainder + divisor else remainder
        }

        /**
         * Binds all 23 WebView channels to the given api, or unbinds all of them when api is null.
         * Calling it again with a new api replaces each handler, since every channel is rebuilt
         * from its name.
         */
        @JvmStatic
        fun setUpWebViewApi(binaryMessenger: BinaryMessenger, api: PigeonApiWebView?) {
            // Without an api or without a proxy API registrar behind it, the fallback codec
            // DefaultMessageCodec(2) is used.
            val registrar = api?.pigeonRegistrar as AndroidWebkitLibraryPigeonProxyApiRegistrar?
            val codec: MessageCodec = if (api != null && registrar != null) registrar.getCodec() else DefaultMessageCodec(2)
            // Channel names must match the caller exactly; a null api clears the handler on every
            // channel, and the integer passed to ApiMethodHandler.attach picks the handler.
            val defaultConstructorChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 0, defaultConstructorChannel)
            } else {
                defaultConstructorChannel.setMessageHandler(null)
            }
            // The handler numbers do not follow the order of the channels: settings takes 11 while
            // the load calls that follow take 15 to 22.
            val settingsChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.settings", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 11, settingsChannel)
            } else {
                settingsChannel.setMessageHandler(null)
            }
            val loadDataChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.loadData", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 15, loadDataChannel)
            } else {
                loadDataChannel.setMessageHandler(null)
            }
            val loadDataWithBaseUrlChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.loadDataWithBaseUrl", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 16, loadDataWithBaseUrlChannel)
            } else {
                loadDataWithBaseUrlChannel.setMessageHandler(null)
            }
            val loadUrlChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 17, loadUrlChannel)
            } else {
                loadUrlChannel.setMessageHandler(null)
            }
            val postUrlChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.postUrl", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 18, postUrlChannel)
            } else {
                postUrlChannel.setMessageHandler(null)
            }
            val getUrlChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.getUrl", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 19, getUrlChannel)
            } else {
                getUrlChannel.setMessageHandler(null)
            }
            val canGoBackChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.canGoBack", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 20, canGoBackChannel)
            } else {
                canGoBackChannel.setMessageHandler(null)
            }
            val canGoForwardChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.canGoForward", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 21, canGoForwardChannel)
            } else {
                canGoForwardChannel.setMessageHandler(null)
            }
            val goBackChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.goBack", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 22, goBackChannel)
            } else {
                goBackChannel.setMessageHandler(null)
            }
            val goForwardChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.goForward", codec, null)
            // Numbering restarts here: goForward takes 1, and the following channels count upward,
            // skipping 11, which settings already holds.
            if (api != null) {
                ApiMethodHandler.attach(api, 1, goForwardChannel)
            } else {
                goForwardChannel.setMessageHandler(null)
            }
            val reloadChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.reload", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 2, reloadChannel)
            } else {
                reloadChannel.setMessageHandler(null)
            }
            val clearCacheChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.clearCache", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 3, clearCacheChannel)
            } else {
                clearCacheChannel.setMessageHandler(null)
            }
            val evaluateJavascriptChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.evaluateJavascript", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 4, evaluateJavascriptChannel)
            } else {
                evaluateJavascriptChannel.setMessageHandler(null)
            }
            val getTitleChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.getTitle", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 5, getTitleChannel)
            } else {
                getTitleChannel.setMessageHandler(null)
            }
            val setWebContentsDebuggingEnabledChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebContentsDebuggingEnabled", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 6, setWebContentsDebuggingEnabledChannel)
            } else {
                setWebContentsDebuggingEnabledChannel.setMessageHandler(null)
            }
            val setWebViewClientChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebViewClient", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 7, setWebViewClientChannel)
            } else {
                setWebViewClientChannel.setMessageHandler(null)
            }
            val addJavaScriptChannelChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.addJavaScriptChannel", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 8, addJavaScriptChannelChannel)
            } else {
                addJavaScriptChannelChannel.setMessageHandler(null)
            }
            val removeJavaScriptChannelChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.removeJavaScriptChannel", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 9, removeJavaScriptChannelChannel)
            } else {
                removeJavaScriptChannelChannel.setMessageHandler(null)
            }
            val setDownloadListenerChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.setDownloadListener", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 10, setDownloadListenerChannel)
            } else {
                setDownloadListenerChannel.setMessageHandler(null)
            }
            val setWebChromeClientChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.setWebChromeClient", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 12, setWebChromeClientChannel)
            } else {
                setWebChromeClientChannel.setMessageHandler(null)
            }
            val setBackgroundColorChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.setBackgroundColor", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 13, setBackgroundColorChannel)
            } else {
                setBackgroundColorChannel.setMessageHandler(null)
            }
            // destroy takes 14, which completes the set 0 to 22 with each number used once; a new
            // channel needs a number no other channel uses.
            val destroyChannel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.destroy", codec, null)
            if (api != null) {
                ApiMethodHandler.attach(api, 14, destroyChannel)
            } else {
                destroyChannel.setMessageHandler(null)
            }
        }

        /**
         * Runs a check that must return a Boolean and logs under "ReflectionGuard" when it fails.
         * A false result is logged with the name, and only when a name is given. A missing class
         * or method is logged with a prefix and an empty name for null, and yields false. A
         * non-Boolean result or any other exception propagates to the caller.
         */
        @JvmStatic
        fun invokeGuarded(name: String?, block: () -> Any?): Boolean = try {
            val result = block.invoke() as Boolean
            if (!result && name != null) {
                Log.e("ReflectionGuard", name)
            }
            result
        } catch (e: ClassNotFoundException) {
            Log.e("ReflectionGuard", "ClassNotFound: ${name ?: ""}")
            false
        } catch (e: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: ${name ?: ""}")
            false
        }
    }
}
