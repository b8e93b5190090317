/*
 * Runs the project's classes once each under Robolectric and prints every outcome as "job:
 * result". The single test method calls the jobs in a fixed order, and they share the application
 * context, static SDK state and the main looper. Robolectric runs work posted to that looper only
 * when it is idled, so several jobs idle it by hand. Jobs that block on a task run on a worker
 * thread through onWorker while the test thread keeps the looper moving. DispatchTask is built
 * many times; its trailing int from 0 to 16 selects the job, and the other argument types select
 * the constructor.
 */
package example;

import static app.tasks.callbacks.TaskAdaptersTest.*;
import static com.google.crypto.tink.aead.PredefinedAeadParameters.*;
import static com.google.crypto.tink.mac.PredefinedMacParameters.*;
import static org.robolectric.Shadows.shadowOf;

import J8.CancellableContinuationImpl;

import N8.SafeCollector;

import O8.DispatchedContinuation;

import T2.SdkExecutor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.work.impl.WorkDatabase;

import app.cache.store.StoreCollector;
import app.cache.store.StoreCollectorTest;
import app.dispatch.DispatchTask;
import app.dispatch.LoadData;
import app.dispatch.PendingRequest;
import app.dispatch.PeriodId;
import app.dispatch.RequestCallback;
import app.dispatch.RequestHandler;
import app.dispatch.RequestParams;
import app.dispatch.ResultHolder;
import app.player.media.BetterPlayerPlugin;
import app.player.media.DrmSessionManagerProvider;
import app.player.media.MediaPlayerTest;
import app.player.media.NotificationDescriptionAdapter;
import app.tasks.callbacks.CallbackAdapter;
import app.tasks.callbacks.CounterUpdater;
import app.tasks.callbacks.EventInfo;
import app.tasks.callbacks.MetricsCollector;
import app.tasks.callbacks.PendingWriteUpdater;
import app.tasks.callbacks.TaskAdapter;
import app.webview.CollectorLambda;
import app.webview.WebViewUtils;

import appevents.PredictedEventLogger;

import backendimpl.DefaultBackend;

import barcode.BarcodeBase;
import barcode.Gs1CheckDigit;

import callbacks.ScheduleCallback;

import channels.MethodResult;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager.BitmapCallback;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.firebase.components.Component;
import com.google.firebase.firestore.FirebaseFirestore;

import common.WorkId;

import compat.WebErrorCompat;

import firebasecore.AppInitResult;
import firebasecore.AppOptions;
import firebasecore.CorePlugin;

import firestore.DiskCacheSettings;
import firestore.StoreException;
import firestore.StoreSettings;
import firestore.core.StoreClient;
import firestore.model.StoredDocument;

import firestoreapi.AggregateRequest;
import firestoreapi.AggregateSpec;
import firestoreapi.AverageSpec;
import firestoreapi.CountSpec;
import firestoreapi.FieldPath;
import firestoreapi.FieldPaths;
import firestoreapi.QueryHandle;
import firestoreapi.SumSpec;

import firestorecore.CoreQuery;

import firestoreplugin.AggregateQueryParam;
import firestoreplugin.AggregateSource;
import firestoreplugin.AggregationType;
import firestoreplugin.FirestoreApp;
import firestoreplugin.FirestorePlugin;
import firestoreplugin.PigeonResult;
import firestoreplugin.PigeonSource;
import firestoreplugin.PigeonTimestampBehavior;
import firestoreplugin.QueryOptions;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiRegistrar;
import io.flutter.plugins.webviewflutter.PigeonApiWebView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.ClassReference;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import media.common.MediaTimeline;
import media.common.TrackFormat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import persistence.EventStore;

import prediction.PredictionHistory;
import prediction.ViewClickListener;

import result.WrappedResult;

import rpc.CallStatus;
import rpc.CallStatusException;
import rpc.Completable;

import transport.TransportScheduler;
import transport.events.LogEvent;

import transportevents.TransportEvent;
import transportevents.TransportTarget;

import unnamed.DefaultMessageCodec;

import valdavex.AuthContext;
import valdavex.CredentialCallback;
import valdavex.SuccessNullCallback;
import valdavex.ValdaVexCompleteListener;
import valdavex.ValdaVexHelper;

import webviewproxy.CompatWebViewClient;
import webviewproxy.PlatformWebViewClient;
import webviewproxy.ProxyApiRegistrar;
import webviewproxy.WebViewClientApi;

import workconfig.WorkConfiguration;

import workscheduling.WorkScheduler;

/**
 * The start: Android, through Robolectric, is the host. This creates the project's classes with the
 * application context, runs each job once on sample input and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Jobs run one after another on the same application, so anything one of them writes there is
     * still present for the later ones, such as shared preferences or the SDK initialisation done
     * in dispatch and again in webViewUtils.
     */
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

    /**
     * String concatenation turns a null result into the text "null", so jobs whose result is
     * absent still print a line.
     */
    static void print(String job, Object result) {
        System.out.println(job + ": " + result);
    }

    // Preferences store.
    static void preferencesStore(Context context) throws Exception {
        // The same completion is handed to every suspend call below, and its callback drops
        // whatever is resumed. The printed values are therefore only the ones returned at once;
        // StoreCollector.first returns the suspension marker itself if the store suspends.
        Continuation<Object> done = StoreCollectorTest.completion(result -> { });
        StoreCollector manager = new StoreCollector(new PreferenceDataStore());
        manager.setString("greeting", "hello", done);
        manager.setString("colour", "blue", done);
        // Variant 0 makes IndexedFlow resume through OuterContinuation; the next line reads the
        // same key through ScopedFlow, so the two lines can be compared.
        print("read greeting (IndexedFlow)", StoreCollector.first(manager.read("greeting", 0), done));
        print("read greeting (ScopedFlow)", StoreCollector.first(manager.readValue("greeting"), done));
        // With the allow-list {colour}, collect skips every other key, so greeting is left out of
        // this map even though it is still stored.
        print("read all within [colour]", StoreCollector.collect(manager, Set.of("colour"), done));
        manager.remove(List.of("greeting"), done);
        // A null allow-list keeps every key, so this map shows everything left after greeting was
        // removed.
        print("remove greeting, read all", StoreCollector.collect(manager, null, done));
        // Passes null instead of a key list to the clearing lambda; the map printed next shows
        // what the store holds afterwards.
        manager.remove(null, done);
        print("remove all", StoreCollector.collect(manager, null, done));
    }


    // Barcode.
    static void barcode() throws Exception {
        // Takes the twelve digits without a check digit, while isValid on the next line takes a
        // whole thirteen-digit string whose last digit is the one being checked.
        print("check digit of 400638133393", Gs1CheckDigit.computeCheckDigit("400638133393"));
        print("4006381333932 valid", Gs1CheckDigit.isValid("4006381333932"));
        // The anonymous subclass gives encode an empty result, because only the default margin is
        // read from this writer.
        print("writer margin", new BarcodeBase() {
            @Override
            public boolean[] encode(String contents) {
                return new boolean[0];
            }
        }.getDefaultMargin());
    }


    // Smart auth.
    static void smartAuth(Context context) throws Exception {
        // The hash is computed from the running application's package name, so its value follows
        // whatever package Robolectric gives the test application.
        print("app hash", AuthContext.hashToken(context.getPackageName(), "AbCdEf123"));
        ValdaVexHelper helper = new ValdaVexHelper();
        // The pending result is a printing lambda, so anything handed to it by the callbacks below
        // appears in the output under "pending result".
        helper.pendingResult = answer -> print("pending result", answer);
        new CredentialCallback(helper, new Credential.Builder("user@example.com").setName("User").build(), 0).invoke();
        new SuccessNullCallback(helper, 0).invoke();
        WrappedResult result = answer -> print("sign-in task", answer);
        // Tasks.forResult gives a task that is already complete, and Runnable::run as the executor
        // calls the listener on this thread at once, so its output comes before the next line
        // runs.
        Tasks.forResult(null).addOnCompleteListener(Runnable::run, new ValdaVexCompleteListener(result, helper));
        // Same listener on a task that failed with IllegalStateException, exercising the failure
        // branch next to the success one above.
        Tasks.forException(new IllegalStateException()).addOnCompleteListener(Runnable::run, new ValdaVexCompleteListener(result, helper));
    }


    // Media player.
    static void mediaPlayer(Context context) throws Exception {
        BetterPlayerPlugin plugin = new BetterPlayerPlugin(context);
        File cover = new File(context.getCacheDir(), "cover.png");
        // Writes a real 64x48 RGB PNG into the cache directory, so the image URL given to the
        // adapter as a file URI points at a file that exists; the size printed later can be
        // checked against these numbers.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", cover);
        NotificationDescriptionAdapter adapter = new NotificationDescriptionAdapter("Episode 1", context, "MainActivity", "My show", cover.toURI().toString(), plugin);
        Player player = MediaPlayerTest.idlePlayer();
        print("notification title", adapter.getCurrentContentTitle(player));
        print("notification text", adapter.getCurrentContentText(player));
        // shadowOf on the PendingIntent exposes the Intent saved in it, and the printed class name
        // is the activity a notification tap would open.
        print("notification tap target", shadowOf(adapter.createCurrentContentIntent(player)).getSavedIntent().getComponent().getClassName());
        PlayerNotificationManager notificationManager = new PlayerNotificationManager();
        // The call returns at once, and the callback with notification index 1 is the route by
        // which a bitmap loaded later reaches notificationManager.
        print("large image at once", adapter.getCurrentLargeIcon(player, new BitmapCallback(1, notificationManager)));
        // Waits for the plugin's image loads before largeImage is read; if the field were still
        // null, getWidth on the next lines would throw NullPointerException.
        MediaPlayerTest.awaitImageLoads(plugin);
        Bitmap image = notificationManager.largeImage;
        print("large image loaded from " + cover.getName(), image.getWidth() + "x" + image.getHeight() + " for notification " + notificationManager.largeImageIndex);
        DrmSessionManager drmManager = DrmSessionManager.DRM_UNSUPPORTED;
        // Compares references, so true means the provider returned the very instance it was built
        // with, not an equal copy.
        print("same DRM manager for every item", new DrmSessionManagerProvider(drmManager).get(new MediaItem.Builder().build()) == drmManager);
    }


    // Playback metrics.
    static void playbackMetrics() {
        MediaTimeline timeline = new MediaTimeline();
        MetricsCollector collector = new MetricsCollector();
        EventInfo first = new EventInfo(timeline, new PeriodId("item", 0));
        EventInfo second = new EventInfo(timeline, new PeriodId("item", 1));
        // Two updates go to the first period and one to the second, so sums kept per session would
        // read 120 + 80 = 200 and 4000 + 2500 = 6500 for the first and 30 and 900 for the second.
        new CounterUpdater(first, 120, 4000L, 0L, 0).invoke(collector);
        new CounterUpdater(first, 80, 2500L, 0L, 0).invoke(collector);
        new CounterUpdater(second, 30, 900L, 0L, 0).invoke(collector);
        print("bandwidth time sums per session", collector.intSums);
        print("bandwidth byte sums per session", collector.longSums);
        // Each load carries a different leading number and track format, so the three pending
        // slots printed below show which format landed in which slot.
        new PendingWriteUpdater(first, new LoadData(2, new TrackFormat("video-720p"), 1), 0).invoke(collector);
        new PendingWriteUpdater(first, new LoadData(1, new TrackFormat("audio-aac"), 3), 0).invoke(collector);
        new PendingWriteUpdater(second, new LoadData(3, new TrackFormat("text-en"), 2), 0).invoke(collector);
        print("pending formats", collector.pendingPrimary + "; " + collector.pendingSecondary + "; " + collector.pendingTertiary);
    }


    // Task adapters.
    static void taskAdapters(Context context) throws Exception {
        // Only the simple class name of the returned provider is printed, since the object itself
        // is not otherwise readable.
        print("component provider for disk cache settings", new TaskAdapter(0).apply(new StoreSettings(new DiskCacheSettings(), false)).getClass().getSimpleName());
        StoreClient client = new StoreClient();
        print("queued wait for pending writes", await(new TaskAdapter(1).apply(client)));
        // getException is null if the returned task succeeded, so this line prints either the
        // failure or the text "null".
        print("clear persistence", ((Task<?>) new TaskAdapter(2).apply(null)).getException());
        // try-with-resources closes the cursor after the check. moveToFirst is needed because a
        // fresh cursor sits before the first row, and reading a column there throws
        // CursorIndexOutOfBoundsException.
        try (MatrixCursor cursor = new MatrixCursor(new String[] {"count"})) {
            cursor.addRow(new Object[] {42});
            cursor.moveToFirst();
            print("cursor column 0 as Integer (kind 6)", new TaskAdapter(6).apply(cursor) instanceof Integer);
        }
        print("registrar components", new TaskAdapter(0).collectComponents(() -> List.of(Component.of("value", String.class))));
        // parameters and kinds are parallel arrays: index i pairs a predefined Tink parameter set
        // with the adapter kind that parses it, so both must keep the same length and order.
        Parameters[] parameters = {CHACHA20_POLY1305, XCHACHA20_POLY1305, AES_CMAC, HMAC_SHA256_128BITTAG};
        int[] kinds = {3, 7, 12, 0};
        for (int i = 0; i < kinds.length; i++) {
            Key key = newKey(parameters[i]);
            Key parsed = new TaskAdapter(kinds[i]).parseKey(serialized(key));
            // equalsKey compares the parsed key with the one Tink generated, so true means the
            // bytes survived serialisation and this adapter's parsing.
            print("parsed " + parsed.getParameters(), "same key as Tink's: " + parsed.equalsKey(key));
        }
        // Kind 27 receives an already completed task holding a document, and its result is cast
        // back to StoredDocument so that the path field can be printed.
        print("cached document", ((StoredDocument) new TaskAdapter(27).then(Tasks.forResult(new StoredDocument("rooms/a", true)))).path);
        // Kind 0 receives a failed task, and the printed exception shows what came out of then for
        // an IOException input.
        print("task pass-through", ((Task<?>) new TaskAdapter(0).then(Tasks.forException(new IOException("offline")))).getException());
        Completable completable = new Completable();
        new TaskAdapter(0).onSuccess(completable);
        print("completable completed", completable.completed);
        // The returned bytes are turned into text with the platform's default charset.
        print("log event encoded", new String((byte[]) new CallbackAdapter(0).apply(new LogEvent(1700000000000L, 7, "app-start"))));
        // The view has just been created and is not attached to any window.
        print("new view focused", new CallbackAdapter(0).isFocused(new View(context)));
        MetricsCollector collector = new MetricsCollector();
        new TaskAdapter(0).invoke(collector);
        new CallbackAdapter(1).invoke(collector);
        // Both adapters write into the same collector, so the printed reason and flag reflect the
        // two invoke calls together.
        print("discontinuity reason, reason one seen", collector.lastReason + ", " + collector.hadReasonOne);
        // Only a StoreException is caught; if then returns normally, this job prints nothing for
        // this case, and any other exception ends the test.
        try {
            new CallbackAdapter(0).then(Tasks.forException(new CallStatusException(new CallStatus(14, "server unreachable"))));
        } catch (StoreException e) {
            print("failure normalised", e.code + ": " + e.getMessage());
        }
        print("fixed code, kind 1", new CallbackAdapter(1).then(null));
    }


    // Dispatch.
    static void dispatch(Context context) throws Exception {
        // The handler only prints the key it receives, so the output shows whether kind 0
        // forwarded the pending request's key.
        RequestHandler handler = (key, params, callback) -> print("request handed to its handler", key);
        new DispatchTask(new PendingRequest("profile"), handler, new RequestParams(), new RequestCallback() {}, 0).run();

        WorkScheduler scheduler = new WorkScheduler();
        // The scheduler already lists "sync" before the rescheduling task runs, and the database
        // has three enqueued ids, of which only "sync" matches the WorkId given to kind 1.
        scheduler.scheduled.add("sync");
        WorkDatabase database = new WorkDatabase();
        database.enqueued.addAll(List.of("sync", "upload", "cleanup"));
        new DispatchTask(List.of(scheduler), new WorkId("sync"), new WorkConfiguration(2), database, 1).run();
        print("work scheduled after rescheduling", scheduler.scheduled);

        // The SDK is initialised with this context before the click tasks below run.
        FacebookSdk.sdkInitialize(context);
        JSONObject view = new JSONObject().put("classname", "Button").put("childviews", new JSONArray());
        // The two clicks differ only in button text and path. PredictionHistory.predictions and
        // PredictedEventLogger.logged are read as static fields, so they hold whatever every run
        // in this JVM has added.
        new DispatchTask(view, "Buy now", new ViewClickListener("CheckoutActivity"), "path-1", 2).run();
        new DispatchTask(view, "Close", new ViewClickListener("CheckoutActivity"), "path-2", 2).run();
        print("click predictions", PredictionHistory.predictions + ", logged " + PredictedEventLogger.logged);

        EventStore store = new EventStore();
        TransportScheduler transport = new TransportScheduler(Map.of("cct", new DefaultBackend()), store);
        // The scheduler is given only a "cct" backend, so the loop runs the known name and an
        // unknown one; each callback prints the error it receives under its backend's name.
        for (String backend : List.of("cct", "unknown")) {
            TransportEvent event = new TransportEvent("metrics", "{\"clicks\":3}", Map.of());
            new DispatchTask(transport, new TransportTarget(backend), (ScheduleCallback) error -> print("scheduled for " + backend, error), event, 3).run();
        }
        print("transport events stored", store.events);

        FirestoreApp app = new FirestoreApp("[DEFAULT]");
        FirebaseFirestore firestore = FirestorePlugin.getFirestore(app);
        // The third city has no population field. Under Firestore's aggregation rules it still
        // counts toward the count of 3, but sum and average skip it, giving 990000 and 495000.
        firestore.client.collections.put("cities", List.of(Map.of("name", "Oslo", "population", 700000),
                Map.of("name", "Bergen", "population", 290000), Map.of("name", "Tromso")));
        CoreQuery cities = new CoreQuery("cities");
        FieldPath population = FieldPaths.fromDotted("population");
        // The two sum specs share the alias "sum"; the result printed below shows how the client
        // treats them.
        List<AggregateSpec> specs = List.of(new CountSpec(), new SumSpec(population, "sum"),
                new SumSpec(population, "sum"), new AverageSpec(population, "average"));
        TaskCompletionSource<Object> aggregation = new TaskCompletionSource<>();
        new DispatchTask(firestore.client, cities, specs, aggregation, 4).run();
        while (!aggregation.getTask().isComplete()) shadowOf(Looper.getMainLooper()).idle();
        print("aggregation over RPC", aggregation.getTask().getResult());

        MethodResult pending = (code, message, details) -> print("method result error", code + ": " + message + " " + details);
        new DispatchTask(new ResultHolder(pending), "unavailable", "Service is down", Map.of("retry", true), 5).run();

        CorePlugin core = new CorePlugin(context);
        // An empty API key runs next to a normal one, so both the success and the exception branch
        // of the print are reached. The app name "demo" + apiKey gives "demokey-1" and then
        // "demo", so the two runs never reuse a name.
        for (String apiKey : List.of("key-1", "")) {
            AppOptions options = new AppOptions(apiKey, "1:42:android:ab", "42", "demo", "demo.example.com", null, "demo-bucket", null);
            TaskCompletionSource<AppInitResult> result = new TaskCompletionSource<>();
            // After onWorker returns, the worker thread has finished, so the task is read only
            // once the initialisation job has ended.
            onWorker(new DispatchTask(core, options, "demo" + apiKey, result, 6));
            print("app initialisation", result.getTask().isSuccessful() ? result.getTask().getResult() : result.getTask().getException());
        }

        List<AggregateQueryParam> params = List.of(new AggregateQueryParam(AggregationType.COUNT, null),
                new AggregateQueryParam(AggregationType.SUM, "population"), new AggregateQueryParam(AggregationType.AVERAGE, "population"));
        AggregateRequest request = new AggregateRequest(new QueryHandle(cities, firestore), specs);
        // The same city query and specs as the RPC aggregation above are sent again, now through
        // the plug-in's parameter list with the server as source.
        onWorker(new DispatchTask(request, AggregateSource.SERVER, params, new Answer("aggregate answer"), 7));

        // The name is registered first, so the first lookup below finds it and the "unknown" one
        // does not; each answer prints through its own label.
        firestore.client.namedQueries.put("all-cities", cities);
        QueryOptions fromCache = new QueryOptions(PigeonSource.CACHE, PigeonTimestampBehavior.ESTIMATE);
        onWorker(new DispatchTask(app, "all-cities", new Answer("named query"), fromCache, 8));
        onWorker(new DispatchTask(app, "unknown", new Answer("unknown named query"), fromCache, 8));

        BinaryMessenger messenger = new BinaryMessenger();
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(messenger);
        WebView webView = new WebView(context);
        Object[][] callbacks = webViewCallbacks(new WebViewClientApi(registrar));
        // kind - 9 indexes the rows of webViewCallbacks, so kinds 9 to 16 map to rows 0 to 7. Each
        // handler is registered on its channel before its task runs, so every message has a
        // handler that answers it with an empty list.
        for (int kind = 9; kind <= 16; kind++) {
            Object[] slots = callbacks[kind - 9];
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.on" + slots[3], registrar.getCodec(), null).setMessageHandler((message, reply) -> {
                print("web view on" + slots[3] + " sent", ((List<?>) message).size() + " arguments, answered");
                return reply.invoke(List.of());
            });
            new DispatchTask(slots[0], webView, slots[1], slots[2], kind).run();
        }
    }

    /** The web view client callbacks' sample slots, kinds 9 to 16: client, second and third slot, and the method named in the channel. */
    public static Object[][] webViewCallbacks(WebViewClientApi api) {
        CompatWebViewClient compat = new CompatWebViewClient(api);
        PlatformWebViewClient platform = new PlatformWebViewClient(api);
        // Every method of the proxy request returns null, which is only usable for
        // object-returning methods; a method returning a primitive such as boolean would throw
        // NullPointerException when that null is unboxed.
        Object request = Proxy.newProxyInstance(Example.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> null);
        Object response = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", Map.of(), null);
        Object error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "host lookup"; }
        };
        Object sslHandler = new SslErrorHandler();
        // The cast picks the SslError constructor that takes an SslCertificate, since a bare null
        // would match the X509Certificate overload as well and fail to compile.
        Object sslError = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://localhost");
        // A single Message serves as both slots of the form-resubmission rows.
        Message message = Message.obtain();
        // Rows 0 to 3 use the compat client and rows 4 to 7 the platform client; their order must
        // match kinds 9 to 16.
        return new Object[][] {{compat, message, message, "FormResubmission"}, {compat, sslHandler, sslError, "ReceivedSslError"},
                {compat, request, new WebErrorCompat(-2, "host lookup"), "ReceivedRequestErrorCompat"}, {compat, request, response, "ReceivedHttpError"},
                {platform, request, error, "ReceivedRequestError"}, {platform, request, response, "ReceivedHttpError"},
                {platform, message, message, "FormResubmission"}, {platform, sslHandler, sslError, "ReceivedSslError"}};
    }

    /** Runs a job that blocks on Tasks.await on a worker thread, running the main looper meanwhile. */
    public static void onWorker(Runnable job) throws InterruptedException {
        Thread worker = new Thread(job);
        worker.start();
        // Idles the main looper, then waits up to 5 ms for the worker, and repeats until the
        // worker ends. A worker that never finishes hangs here, and an exception thrown on the
        // worker is not rethrown on this thread.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(5);
        }
    }

    /** Prints the plug-in's answer to Dart. */
    record Answer(String job) implements PigeonResult {
        /**
         * The job label keeps the outputs of several plug-in calls apart when they share this
         * printer.
         */
        public void success(Object result) { print(job, result); }
        public void error(Throwable error) { print(job, error); }
    }


    // Web view utilities.
    static void webViewUtils(Context context) throws Exception {
        // Robolectric's setup() takes the activity through create, start and resume before it is
        // used as a parent for views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // subList(0, 2) throws IndexOutOfBoundsException if the description has fewer than two
        // entries.
        print("error description", WebViewUtils.describeThrowable(new IllegalStateException("closed")).subList(0, 2));
        FrameLayout root = new FrameLayout(activity);
        root.addView(new TextView(activity));
        print("text view found", WebViewUtils.findViewRecursive(root, view -> view instanceof TextView));
        Object[] slice = {"a", "b", "c"};
        print("slice 1..2 equals [b, c]", WebViewUtils.sliceEqualsList(slice, 1, 2, List.of("b", "c")));
        WebViewUtils.checkToIndex(3, slice.length);
        // The slice is printed in full afterwards, so the effect of fillNulls on its first entries
        // can be compared with the untouched ones.
        WebViewUtils.fillNulls(slice, 0, 1);
        print("slice after fillNulls(0, 1)", WebViewUtils.sliceToString(slice, 0, 3, List.of()));
        // Starts from null, so the first call covers the case with no earlier value and the second
        // appends to what the first returned.
        print("appended values", WebViewUtils.appendValue(WebViewUtils.appendValue(null, "x"), "y"));
        // The activity is wrapped once in a ContextWrapper; true means findActivity unwrapped it
        // back to the same instance.
        print("activity behind a wrapper", WebViewUtils.findActivity(new ContextWrapper(activity)) == activity);
        print("activity behind the application", WebViewUtils.findActivity(context));
        CoroutineName name = new CoroutineName("web");
        // The second print part uses Kotlin's own minusKey on the combined context, so it can be
        // set against the WebViewUtils helpers applied to the single name element.
        CoroutineContext both = WebViewUtils.plus(name, JobKt.Job(null));
        print("name + job", both + "; without name: " + both.minusKey(CoroutineName.Key) + "; name minus its key: " + WebViewUtils.minusKey(name, CoroutineName.Key) + "; job of name: " + WebViewUtils.getElement(name, Job.Key));
        FlutterEngine engine = new FlutterEngine();
        WebViewUtils.applyDisplayMetrics(activity, engine);
        print("display id, width, height, density", engine.flutterJNI.metrics);
        Continuation<Object> plain = new Continuation<>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        DispatchedContinuation dispatched = new DispatchedContinuation(plain);
        CancellableContinuationImpl claimed = WebViewUtils.getOrCreateCancellable(dispatched);
        // The claimed continuation is stored in the dispatched continuation's reusable slot
        // between the two calls, so the last call in the print can find it; the == comparison
        // shows whether it handed back that instance.
        DispatchedContinuation._reusableCancellableContinuation.set(dispatched, claimed);
        print("cancellable modes (plain, dispatched), reused", WebViewUtils.getOrCreateCancellable(plain).resumeMode + ", " + claimed.resumeMode + ", " + (WebViewUtils.getOrCreateCancellable(dispatched) == claimed));
        FacebookSdk.sdkInitialize(context);
        // The entries are copied into a HashMap, since Map.of returns a map that cannot be
        // modified.
        WebViewUtils.saveCredentials(new HashMap<>(Map.of("dataset_id", "ds1", "endpoint", "https://cb.test", "access_key", "key")));
        // Mode 0 is Context.MODE_PRIVATE; the print shows what the call above left in that
        // preferences file.
        print("saved credentials", context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0).getAll());
        CompletableJob job = JobKt.Job(null);
        // The job is completed before the handler is attached, so the handler meets a job that has
        // already finished, and for a normally completed job no failure cause exists.
        job.complete();
        WebViewUtils.invokeOnCompletionDefault(job, false, cause -> { print("completion handler ran at once, cause", cause); return Unit.INSTANCE; }, 2);
        print("2 until 5", WebViewUtils.toExclusiveRange(2, 5));
        // Kotlin's 0..10 step 3 steps through 0, 3, 6 and 9, so its last element is 9, not 10.
        print("last of 0..10 step 3", WebViewUtils.progressionLast(0, 10, 3));
        BinaryMessenger messenger = new BinaryMessenger();
        DefaultMessageCodec codec = new DefaultMessageCodec(2);
        // The handlers must be set up on the messenger before send, because the loadUrl channel
        // has no receiver otherwise. Every API call lands in the overridden callMethod, which only
        // describes its method number and arguments.
        WebViewUtils.setUpWebViewApi(messenger, new PigeonApiWebView(new AndroidWebkitLibraryPigeonProxyApiRegistrar(codec)) {
            @Override
            public Object callMethod(int method, List<?> args) { return "api method " + method + " with " + args; }
        });
        // The URL is encoded with the same codec the handlers were set up with, and the reply is
        // decoded with it too.
        messenger.send("dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl", codec.encodeMessage(List.of("https://page.test")), reply -> { print("loadUrl reply", codec.decodeMessage(reply)); return Unit.INSTANCE; });
        Method length = String.class.getMethod("length");
        print("guarded: length() returns int", WebViewUtils.invokeGuarded("length returns int", () -> WebViewUtils.returnsClass(length, new ClassReference(int.class))));
        print("log task", new CollectorLambda(List.of("first event", "second event"), 0).invoke("tag", Log.INFO));
        // Waits for an empty task on the same executor, so that, if the executor is
        // single-threaded, work the log task queued there earlier has run before the logs are
        // read.
        SdkExecutor.executor.submit(() -> { }).get();
        print("logged by the task", ShadowLog.getLogsForTag("AppEvents").stream().map(entry -> entry.msg).toList());
        print("flow invariant fold step", new CollectorLambda(new SafeCollector(name), 1).invoke(0, name));
    }
}
