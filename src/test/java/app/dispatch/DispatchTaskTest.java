/*
 * Tests DispatchTask, whose behaviour is chosen by the last constructor argument. Each test builds
 * one kind with that kind's arguments and runs it directly or through onWorker. The kinds covered
 * are: 0 hands a request to its handler; 1 reschedules work; 2 predicts click events; 3 stores
 * transport events; 4 runs aggregate queries; 5 reports an error to a pending result; 6
 * initialises apps; 7 answers aggregate requests; 8 answers named queries; and 9 to 16 send web
 * view client callbacks. The fixture seeds one shared cities collection that the query tests read.
 */
package app.dispatch;

import static example.Example.onWorker;
import static example.Example.webViewCallbacks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import androidx.work.impl.WorkDatabase;
import appevents.PredictedEventLogger;
import backendimpl.DefaultBackend;
import callbacks.ScheduleCallback;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.*;
import com.google.firebase.firestore.FirebaseFirestore;
import common.*;
import firebaseapp.CoreOptions;
import firebasecore.*;
import firestore.ErrorCode;
import firestore.StoreException;
import firestoreapi.*;
import firestorecore.CoreQuery;
import firestoreplugin.*;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.*;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import persistence.EventStore;
import prediction.*;
import transport.TransportScheduler;
import transportevents.*;
import webviewproxy.*;
import workconfig.WorkConfiguration;
import workscheduling.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final FirestoreApp app = new FirestoreApp(toString());
    private final FirebaseFirestore firestore = FirestorePlugin.getFirestore(app);
    private final CoreQuery cities = new CoreQuery("cities");
    private final List<Object> answers = new ArrayList<>();
    /**
     * Appends every success result or error in arrival order, so tests read answers by index.
     */
    private final PigeonResult answer = new PigeonResult() {
        public void success(Object result) { answers.add(result); }
        public void error(Throwable error) { answers.add(error); }
    };

    public DispatchTaskTest() {
        // Three documents: populations 10 and 20 with visits 120 and 80 under stats, and an empty
        // one that is counted but has neither field.
        firestore.client.collections.put("cities", List.of(Map.of("population", 10, "stats", Map.of("visits", 120)), Map.of("population", 20, "stats", Map.of("visits", 80)), Map.of()));
    }

    @Test
    public void handsTheRequestToItsHandler() {
        RequestParams params = new RequestParams();
        RequestCallback callback = new RequestCallback() {};
        List<Object> handled = new ArrayList<>();
        RequestHandler handler = (key, p, c) -> handled.addAll(List.of(key, p, c));
        // Kind 0 must call the handler once with the pending request's key and the very same
        // params and callback objects.
        new DispatchTask(new PendingRequest("profile"), handler, params, callback, 0).run();
        assertEquals(List.of("profile", params, callback), handled);
    }

    @Test
    public void cancelsTheWorkBeforeSchedulingEligibleWork() {
        WorkScheduler scheduler = new WorkScheduler();
        // The scheduler starts with sync already scheduled, and the database holds three enqueued
        // names.
        scheduler.scheduled.add("sync");
        WorkDatabase database = new WorkDatabase();
        database.enqueued.addAll(List.of("sync", "upload", "cleanup"));
        new DispatchTask(List.of(scheduler), new WorkId("sync"), new WorkConfiguration(2), database, 1).run();
        // With a configuration of 2, only sync and upload end up scheduled, in that order: sync
        // appears once and cleanup is left out.
        assertEquals(List.of("sync", "upload"), new ArrayList<>(scheduler.scheduled));
    }

    @Test
    public void predictsClickEventsAndLogsAllButOther() throws Exception {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        JSONObject view = new JSONObject().put("classname", "Button");
        ViewClickListener listener = new ViewClickListener("Checkout");
        // Buy now is predicted as purchase and Close as other; the object with no classname yields
        // no prediction, so empty never enters the history.
        new DispatchTask(view, "Buy now", listener, "buy", 2).run();
        new DispatchTask(view, "Close", listener, "close", 2).run();
        new DispatchTask(new JSONObject(), "Buy", listener, "empty", 2).run();
        assertEquals(Map.of("buy", "purchase", "close", "other"), PredictionHistory.predictions);
        // Only the purchase prediction is logged, with its text and a two-value array; the other
        // prediction is not logged.
        assertEquals(List.of("purchase: Buy now [1.0, 0.0]"), PredictedEventLogger.logged);
    }

    @Test
    public void storesDecoratedEventsOnlyForRegisteredBackends() {
        EventStore store = new EventStore();
        TransportScheduler scheduler = new TransportScheduler(Map.of("cct", new DefaultBackend()), store);
        TransportEvent event = new TransportEvent("metrics", "{}", Map.of());
        List<Exception> outcomes = new ArrayList<>();
        for (String backend : List.of("cct", "unknown")) {
            // The same event goes to a registered and an unregistered backend, and run never
            // throws for either.
            new DispatchTask(scheduler, new TransportTarget(backend), (ScheduleCallback) outcomes::add, event, 3).run();
        }
        // Only cct stores the event, and its metadata is decorated with the model and sdk-version
        // values.
        assertEquals(Map.of("cct", List.of(new TransportEvent("metrics", "{}", Map.of("model", "robolectric", "sdk-version", "35")))), store.events);
        // The callback receives null on success; the unknown backend receives an
        // IllegalArgumentException naming it.
        assertNull(outcomes.get(0));
        assertEquals("Transport backend 'unknown' is not registered", ((IllegalArgumentException) outcomes.get(1)).getMessage());
    }

    /**
     * Runs kind 4, then keeps idling the main looper until the task completes, so queued work that
     * completes it gets to run. The task is returned whether it succeeded or failed; a task that
     * never completes would keep this loop spinning.
     */
    private Task<Object> aggregate(List<AggregateSpec> specs) {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        new DispatchTask(firestore.client, cities, specs, result, 4).run();
        while (!result.getTask().isComplete()) shadowOf(Looper.getMainLooper()).idle();
        return result.getTask();
    }

    @Test
    public void aggregatesOverRpcOncePerAlias() {
        AggregateSpec sum = new SumSpec(FieldPaths.fromDotted("population"), "sum");
        // The sum spec appears twice but yields one entry: keys combine the aggregate name and
        // field path, not the given alias.
        List<AggregateSpec> specs = List.of(new CountSpec(), sum, sum, new AverageSpec(FieldPaths.fromDotted("stats.visits"), "average"));
        // Count is 3 over all documents, sum is 10+20=30, and the visits average is
        // (120+80)/2=100, so the empty document is left out of the average.
        assertEquals(Map.of("count", 3L, "sum_population", 30.0, "average_stats.visits", 100.0), aggregate(specs).getResult());
        // A spec with no field and the alias max fails the task, and getResult surfaces that as a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> aggregate(List.of(new AggregateSpec(null, "max"))));
        firestore.client.components.remoteStore.canUseNetwork = false;
        // With network use turned off, the same specs fail with a StoreException whose code is
        // UNAVAILABLE.
        assertEquals(ErrorCode.UNAVAILABLE, ((StoreException) aggregate(specs).getException()).code);
    }

    @Test
    public void forwardsTheErrorToThePendingResult() {
        List<Object> error = new ArrayList<>();
        ResultHolder holder = new ResultHolder((code, message, details) -> error.addAll(List.of(code, message, details)));
        // Kind 5 calls error on the held result with code, message and details, in that order.
        new DispatchTask(holder, "code", "message", 7, 5).run();
        assertEquals(List.of("code", "message", 7), error);
    }

    @Test
    public void initialisesAppsWithAnApiKeyAndAppId() throws Exception {
        CorePlugin plugin = new CorePlugin(RuntimeEnvironment.getApplication());
        TaskCompletionSource<AppInitResult> made = new TaskCompletionSource<>();
        TaskCompletionSource<AppInitResult> refused = new TaskCompletionSource<>();
        // Kind 6 runs on a worker thread; the first options are complete, and the second have an
        // empty app id, which is refused.
        onWorker(new DispatchTask(plugin, new AppOptions("key", "app", "sender", "project", "auth", "db", "bucket", "track"), "one", made, 6));
        onWorker(new DispatchTask(plugin, new AppOptions("key", "", null, null, null, null, null, null), "two", refused, 6));
        // The expected CoreOptions hold the same values in their own constructor order, while the
        // auth value comes back beside them in the result.
        CoreOptions options = new CoreOptions("app", "key", "db", "track", "sender", "bucket", "project");
        assertEquals(new AppInitResult("one", options, "auth"), made.getTask().getResult());
        assertEquals("ApplicationId must be set.", refused.getTask().getException().getMessage());
    }

    @Test
    public void answersAggregatesOrReportsTheFailure() throws Exception {
        List<AggregateQueryParam> params = new ArrayList<>();
        // One param for every aggregation type, each on the population field.
        for (AggregationType type : AggregationType.values()) params.add(new AggregateQueryParam(type, "population"));
        for (AggregateSpec spec : List.of(new SumSpec(FieldPaths.fromDotted("population"), "sum"), new CountSpec())) {
            AggregateRequest request = new AggregateRequest(new QueryHandle(cities, firestore), List.of(new CountSpec(), spec));
            // The first request pairs count with a sum and succeeds; the second holds count twice
            // and no sum.
            onWorker(new DispatchTask(request, AggregateSource.SERVER, params, answer, 7));
        }
        // Count 3 and sum 30 come back while average is null; the second request is answered with
        // a NullPointerException as its error.
        assertEquals("[COUNT null = 3.0, SUM population = 30.0, AVERAGE population = null]", answers.get(0).toString());
        assertTrue(answers.get(1) instanceof NullPointerException);
    }

    @Test
    public void answersNamedQueriesFromTheRequestedSource() throws Exception {
        firestore.client.namedQueries.put("all", cities);
        QueryOptions options = new QueryOptions(PigeonSource.CACHE, PigeonTimestampBehavior.PREVIOUS);
        // Kind 8 looks a named query up in the app's client: all answers from cache with every
        // cities document, and missing answers with an exception.
        onWorker(new DispatchTask(app, "all", answer, options, 8));
        onWorker(new DispatchTask(app, "missing", answer, options, 8));
        List<Map<String, Object>> documents = firestore.client.collections.get("cities");
        // The PREVIOUS timestamp behaviour must map to the snapshot's own PREVIOUS value,
        // alongside the documents and a true flag.
        assertEquals(new PigeonQuerySnapshot(documents, true, ServerTimestampBehavior.PREVIOUS), answers.get(0));
        assertTrue(((Exception) answers.get(1)).getMessage().startsWith("Named query has not been found."));
    }

    @Test
    public void sendsWebViewClientCallbacksOnTheirChannels() {
        BinaryMessenger messenger = new BinaryMessenger();
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(messenger);
        List<Object> received = new ArrayList<>();
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // One row per kind from 9 to 16: the first three entries are the callback's arguments and
        // the fourth completes the channel name.
        Object[][] callbacks = webViewCallbacks(new WebViewClientApi(registrar));
        for (int kind = 9; kind <= 16; kind++) {
            Object[] slot = callbacks[kind - 9];
            // A handler on the expected channel records what arrives; a message on any other
            // channel name would leave received too short and fail the indexed read.
            new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.on" + slot[3], registrar.getCodec(), null).setMessageHandler((sent, reply) -> {
                received.add(List.of(slot[3], sent));
                return Unit.INSTANCE;
            });
            new DispatchTask(slot[0], view, slot[1], slot[2], kind).run();
            // Each kind must send its first argument, the view, then the remaining two, in that
            // order.
            assertEquals(List.of(slot[3], List.of(slot[0], view, slot[1], slot[2])), received.get(kind - 9));
        }
    }
}
