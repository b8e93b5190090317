package example;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dispatch.LoadData;
import app.dispatch.PeriodId;
import app.tasks.callbacks.CounterUpdater;
import app.tasks.callbacks.EventInfo;
import app.tasks.callbacks.MetricsCollector;
import app.tasks.callbacks.PendingWriteUpdater;
import app.webview.CollectorLambda;
import app.webview.WebViewUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import media.common.MediaTimeline;
import media.common.TrackFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android, through Robolectric, is the host. This creates the project's classes with the
 * application context, runs each job once on sample input and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        preferencesStore(context);
        barcode();
        smartAuth(context);
        mediaPlayer(context);
        playbackMetrics();
        taskAdapters(context);
        dispatch(context);
        webViewUtils(context);
    }

    static void print(String job, Object result) {
        System.out.println(job + ": " + result);
    }

    // Preferences store.
    static void preferencesStore(Context context) throws Exception {
    }


    // Barcode.
    static void barcode() throws Exception {
    }


    // Smart auth.
    static void smartAuth(Context context) throws Exception {
    }


    // Media player.
    static void mediaPlayer(Context context) throws Exception {
    }


    // Playback metrics.
    static void playbackMetrics() {
        MediaTimeline timeline = new MediaTimeline();
        MetricsCollector collector = new MetricsCollector();
        EventInfo first = new EventInfo(timeline, new PeriodId("item", 0));
        EventInfo second = new EventInfo(timeline, new PeriodId("item", 1));
        new CounterUpdater(first, 120, 4000L, 0L, 0).invoke(collector);
        new CounterUpdater(first, 80, 2500L, 0L, 0).invoke(collector);
        new CounterUpdater(second, 30, 900L, 0L, 0).invoke(collector);
        print("bandwidth time sums per session", collector.intSums);
        print("bandwidth byte sums per session", collector.longSums);
        new PendingWriteUpdater(first, new LoadData(2, new TrackFormat("video-720p"), 1), 0).invoke(collector);
        new PendingWriteUpdater(first, new LoadData(1, new TrackFormat("audio-aac"), 3), 0).invoke(collector);
        new PendingWriteUpdater(second, new LoadData(3, new TrackFormat("text-en"), 2), 0).invoke(collector);
        print("pending formats", collector.pendingPrimary + "; " + collector.pendingSecondary + "; " + collector.pendingTertiary);
    }


    // Task adapters.
    static void taskAdapters(Context context) throws Exception {
    }


    // Dispatch.
    static void dispatch(Context context) throws Exception {
    }


    // Web view utilities.
    static void webViewUtils(Context context) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        print("error description", WebViewUtils.describeThrowable(new IllegalStateException("closed")).subList(0, 2));
        FrameLayout root = new FrameLayout(activity);
        root.addView(new TextView(activity));
        print("text view found", WebViewUtils.findViewRecursive(root, view -> view instanceof TextView));
        Object[] slice = {"a", "b", "c"};
        print("slice 1..2 equals [b, c]", WebViewUtils.sliceEqualsList(slice, 1, 2, List.of("b", "c")));
        WebViewUtils.checkToIndex(3, slice.length);
        WebViewUtils.fillNulls(slice, 0, 1);
        print("slice after fillNulls(0, 1)", WebViewUtils.sliceToString(slice, 0, 3, List.of()));
        print("appended values", WebViewUtils.appendValue(WebViewUtils.appendValue(null, "x"), "y"));
        print("activity behind a wrapper", WebViewUtils.findActivity(new ContextWrapper(activity)) == activity);
        print("activity behind the application", WebViewUtils.findActivity(context));
        CoroutineName name = new CoroutineName("web");
        CoroutineContext both = WebViewUtils.plus(name, JobKt.Job(null));
        print("name + job", both + "; without name: " + both.minusKey(CoroutineName.Key) + "; name minus its key: " + WebViewUtils.minusKey(name, CoroutineName.Key) + "; job of name: " + WebViewUtils.getElement(name, Job.Key));
        z7.c_2 renderer = new z7.c_2();
        WebViewUtils.applyDisplayMetrics(activity, renderer);
        print("display id, width, height, density", renderer.a.metrics);
        Continuation<Object> plain = new Continuation<>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        O8.i_2 dispatched = new O8.i_2(plain);
        J8.m_2 claimed = WebViewUtils.getOrCreateCancellable(dispatched);
        O8.i_2.z.set(dispatched, claimed);
        print("cancellable modes (plain, dispatched), reused", WebViewUtils.getOrCreateCancellable(plain).resumeMode + ", " + claimed.resumeMode + ", " + (WebViewUtils.getOrCreateCancellable(dispatched) == claimed));
        E2.z_2.context = context;
        WebViewUtils.saveCredentials(new HashMap<>(Map.of("dataset_id", "ds1", "endpoint", "https://cb.test", "access_key", "key")));
        print("saved credentials", context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0).getAll());
        CompletableJob job = JobKt.Job(null);
        job.complete();
        WebViewUtils.invokeOnCompletionDefault(job, false, cause -> { print("completion handler ran at once, cause", cause); return Unit.INSTANCE; }, 2);
        print("2 until 5", WebViewUtils.toExclusiveRange(2, 5));
        print("last of 0..10 step 3", WebViewUtils.progressionLast(0, 10, 3));
        H7.g_2 messenger = new H7.g_2();
        unnamed.g_2 codec = new unnamed.g_2(2);
        WebViewUtils.setUpWebViewApi(messenger, new a8.n0_2(new a8.S_2(codec)) {
            @Override
            public Object b(int method, List<?> args) { return "api method " + method + " with " + args; }
        });
        messenger.send("dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl", codec.encode(List.of("https://page.test")), reply -> { print("loadUrl reply", codec.decode(reply)); return Unit.INSTANCE; });
        Method length = String.class.getMethod("length");
        print("guarded: length() returns int", WebViewUtils.invokeGuarded("length returns int", () -> WebViewUtils.returnsClass(length, new kotlin.jvm.internal.d_2(int.class))));
        print("log task", new CollectorLambda(List.of("first event", "second event"), 0).invoke("tag", Log.INFO));
        T2.P_2.a.submit(() -> { }).get();
        print("logged by the task", ShadowLog.getLogsForTag("AppEvents").stream().map(entry -> entry.msg).toList());
        print("flow invariant fold step", new CollectorLambda(new N8.s_2(name), 1).invoke(0, name));
    }
}
