/*
 * Runs one of many unrelated jobs on whatever thread executes this Runnable, chosen by the integer
 * kind and fed by four untyped argument slots. The jobs are: forwarding a request to a handler,
 * rescheduling work, predicting an app event for a clicked view, scheduling a transport event,
 * building and sending an aggregation query, reporting a method-channel error, initializing a
 * named app, running aggregate and named queries for a plugin, and forwarding WebView client
 * callbacks. The object holds no other state, so the caller decides everything by pairing kind
 * with arguments in exactly the order and types that branch casts them. A mismatch fails with
 * ClassCastException when run() reaches the cast.
 */
package app.dispatch

import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.work.impl.WorkDatabase

import appevents.PredictedEventLogger
import backendimpl.DefaultBackend
import callbacks.ContinuationTask
import callbacks.ScheduleCallback
import channels.MethodResult
import checks.Checks

import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.protobuf.GeneratedMessageLite

import common.WorkId
import compat.WebErrorCompat
import crashguard.CrashGuard
import errors.ErrorReporter
import firebaseapp.CoreApp
import firebaseapp.CoreOptions
import firebasecore.AppInitResult
import firebasecore.AppOptions
import firebasecore.CorePlugin
import firestoreapi.AggregateRequest
import firestoreapi.AggregateResult
import firestoreapi.AggregateSpec
import firestoreapi.AverageSpec
import firestoreapi.CountSpec
import firestoreapi.ErrorCode
import firestoreapi.FieldPaths
import firestoreapi.FirestoreError
import firestoreapi.NamedQueryLookup
import firestoreapi.QueryContinuation
import firestoreapi.QueryHandle
import firestoreapi.QueryResult
import firestoreapi.SumSpec
import firestorecore.CoreQuery
import firestorecore.QueryClient
import firestorecore.TaskResultForwarder
import firestoreplugin.AggregateQueryParam
import firestoreplugin.AggregateResultEntry
import firestoreplugin.AggregateSource
import firestoreplugin.AggregationType
import firestoreplugin.FirestoreApp
import firestoreplugin.FirestorePlugin
import firestoreplugin.PigeonResult
import firestoreplugin.QueryOptions
import helpers.ModelManager
import helpers.ModelTask
import helpers.PigeonParser

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.logging.Logger

import org.json.JSONObject

import persistence.EventStore
import prediction.FeatureExtractor
import prediction.PredictionHistory
import prediction.ViewClickListener
import protos.Aggregation
import protos.AggregationQuery
import protos.AggregationQueryRequest
import protos.AverageAggregation
import protos.CountAggregation
import protos.FieldReference
import protos.FirestoreMethods
import protos.QueryTarget
import protos.StructuredQuery
import protos.SumAggregation
import remote.Datastore
import remote.RemoteSerializer
import remote.RemoteStore
import remote.RpcCaller
import runnables.IndexedRunnable
import transport.DeferredAction
import transport.TransportScheduler
import transportevents.TransportEvent
import transportevents.TransportTarget
import util.AppInfo
import webviewproxy.ApiRegistrar
import webviewproxy.ChannelReply
import webviewproxy.ClientReplyHandler
import webviewproxy.CompatWebViewClient
import webviewproxy.PlatformWebViewClient
import webviewproxy.ProxyApiRegistrar
import webviewproxy.ReplyHandler
import workconfig.WorkConfiguration
import workscheduling.WorkScheduler
import workscheduling.WorkSchedulers

class DispatchTask(
    @JvmField val subject: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Some branches catch their own exceptions and report them to a callback or completion. Others
     * let cast failures or callee exceptions escape to whoever invoked run().
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Only request.key reaches the handler; the rest of the pending request is not
                // passed on.
                val request = subject as PendingRequest
                val handler = first as RequestHandler
                val params = second as RequestParams
                val callback = third as RequestCallback
                handler.handle(request.key, params, callback)
            }

            1 -> {
                // The cast to List<WorkScheduler> is unchecked, so a wrong element type surfaces
                // only when the loop reads an element.
                val schedulers = subject as List<WorkScheduler>
                val workId = first as WorkId
                val configuration = second as WorkConfiguration
                val workDatabase = third as WorkDatabase
                // Every scheduler drops the work spec before the scheduling pass runs, so the pass
                // starts from a state where this id is cancelled everywhere. An empty list cancels
                // nothing and schedules with no schedulers.
                for (scheduler in schedulers) {
                    scheduler.cancel(workId.workSpecId)
                }
                WorkSchedulers.schedule(configuration, workDatabase, schedulers)
            }

            2 -> {
                val viewData = subject as JSONObject
                val buttonText = first as String
                val listener = second as ViewClickListener
                val pathId = third as String
                // Once the guard reports the listener class as crashing, the branch returns before
                // touching the model or any history.
                if (CrashGuard.isObjectCrashing(ViewClickListener::class.java)) return
                try {
                    // The app name is lowercased with the default locale. If getAppName yields
                    // null, the cast throws and the Exception catch below absorbs it.
                    val appName = (AppInfo.getAppName(FacebookSdk.getApplicationContext()) as java.lang.String).toLowerCase()
                    val denseFeatures = FeatureExtractor.denseFeatures(appName, viewData)
                    val textFeature = FeatureExtractor.textFeature(buttonText, listener.screenName, appName)
                    // Without dense features no prediction is made and nothing is recorded for
                    // this path.
                    if (denseFeatures != null) {
                        // The model is called with a batch of exactly one sample: one dense vector
                        // and one text feature.
                        val predictions = ModelManager.predict(
                            ModelTask.MTML_APP_EVENT_PREDICTION,
                            arrayOf(denseFeatures),
                            arrayOf(textFeature)
                        )
                        if (predictions != null) {
                            // Only the first output is read, which matches the one-sample batch
                            // built above.
                            val predictedEvent = predictions[0]
                            // The history keeps every prediction for this path id, including
                            // "other"; only non-"other" predictions are logged as events.
                            PredictionHistory.add(pathId, predictedEvent)
                            if (predictedEvent != "other") {
                                PredictedEventLogger.log(predictedEvent, buttonText, denseFeatures)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Prediction errors are ignored
                } catch (t: Throwable) {
                    // Throwables that are not Exceptions, such as Errors, are handed to the crash
                    // guard instead of being rethrown.
                    CrashGuard.handleThrowable(ViewClickListener::class.java, t)
                }
            }

            3 -> {
                val scheduler = subject as TransportScheduler
                val transportTarget = first as TransportTarget
                val callback = second as ScheduleCallback
                val event = third as TransportEvent
                val logger: Logger = TransportScheduler.LOGGER
                try {
                    // Backends are looked up by name. An unregistered name is logged and handed to
                    // the callback as an IllegalArgumentException, and the event is not stored.
                    val backend = scheduler.backendRegistry.get(transportTarget.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + transportTarget.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // A registered backend that is not a DefaultBackend fails this cast. The
                        // catch below reports that failure to the callback.
                        val decorated = (backend as DefaultBackend).decorate(event)
                        (scheduler.guard as EventStore).runCriticalSection(
                            DeferredAction(scheduler, transportTarget, decorated, 0)
                        )
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any failure while scheduling is logged and handed to the callback, so run()
                    // never throws from this branch.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
                return
            }

            4 -> {
                // Kind 4 builds a RunAggregationQuery request from the query and specs. It
                // completes resultSource with either the server result or a failure.
                val client = subject as QueryClient
                val query = first as CoreQuery
                val aggregateSpecs = second as List<AggregateSpec>
                val resultSource = third as TaskCompletionSource<Any?>
                val remoteStore: RemoteStore = client.components.remoteStore
                val task: Task<*>
                // With the network unusable, the server is never contacted and the task fails at
                // once with UNAVAILABLE.
                if (remoteStore.canUseNetwork) {
                    val datastore: Datastore = remoteStore.datastore
                    val serializer: RemoteSerializer = datastore.serializer
                    // The aggregate target is built lazily under the query's own monitor, so
                    // concurrent runs build it once and every later run reuses the cached target.
                    val target = synchronized(query) {
                        if (query.aggregateTarget == null) {
                            query.aggregateTarget = query.toTarget(query.orderBy)
                        }
                        query.aggregateTarget
                    }
                    val queryTarget: QueryTarget = serializer.encodeQueryTarget(target)
                    // Maps each generated aggregate name back to the caller's alias. The
                    // continuation below receives it so response fields can be renamed.
                    val aliases = HashMap<String, String>()
                    val queryBuilder: GeneratedMessageLite.Builder = AggregationQuery.newBuilder()
                    val structuredQuery: StructuredQuery = queryTarget.getStructuredQuery()
                    // With protobuf-lite builders, copyOnWrite must come before each direct write
                    // to builder.instance. It makes the instance a private mutable copy if a
                    // previous build() shared it.
                    queryBuilder.copyOnWrite()
                    AggregationQuery.setStructuredQuery(queryBuilder.instance as AggregationQuery, structuredQuery)
                    val aggregations = ArrayList<Aggregation>()
                    val seenAliases = HashSet<String>()
                    // Generated names count from 1 and advance only for new aliases. For aliases
                    // "a", "b", "a" the result is aggregate_1→a and aggregate_2→b, and the third
                    // spec is dropped even if its type differs.
                    var index = 1
                    for (spec in aggregateSpecs) {
                        // Each alias is sent only once, under a generated name
                        if (seenAliases.contains(spec.alias)) continue
                        val alias = spec.alias
                        seenAliases.add(alias)
                        val aggregateName = "aggregate_" + index++
                        aliases[aggregateName] = alias
                        val aggregationBuilder: GeneratedMessageLite.Builder = Aggregation.newBuilder()
                        val fieldBuilder: GeneratedMessageLite.Builder = FieldReference.newBuilder()
                        // A field reference is built for every spec, but only the sum and average
                        // cases use it; a count carries none.
                        val fieldPath = spec.fieldPath()
                        fieldBuilder.copyOnWrite()
                        FieldReference.setFieldPath(fieldBuilder.instance as FieldReference, fieldPath)
                        val fieldReference = fieldBuilder.build() as FieldReference
                        when (spec) {
                            is CountSpec -> {
                                val count = CountAggregation.getDefaultInstance()
                                aggregationBuilder.copyOnWrite()
                                Aggregation.setCount(aggregationBuilder.instance as Aggregation, count)
                            }

                            is SumSpec -> {
                                val sumBuilder: GeneratedMessageLite.Builder = SumAggregation.newBuilder()
                                sumBuilder.copyOnWrite()
                                SumAggregation.setField(sumBuilder.instance as SumAggregation, fieldReference)
                                val sum = sumBuilder.build() as SumAggregation
                                aggregationBuilder.copyOnWrite()
                                Aggregation.setSum(aggregationBuilder.instance as Aggregation, sum)
                            }

                            is AverageSpec -> {
                                val averageBuilder: GeneratedMessageLite.Builder = AverageAggregation.newBuilder()
                                averageBuilder.copyOnWrite()
                                AverageAggregation.setField(averageBuilder.instance as AverageAggregation, fieldReference)
                                val average = averageBuilder.build() as AverageAggregation
                                aggregationBuilder.copyOnWrite()
                                Aggregation.setAverage(aggregationBuilder.instance as Aggregation, average)
                            }

                            else -> {
                                // An unrecognized spec type throws out of run() before any RPC is
                                // made. Nothing in this branch completes resultSource in that
                                // case.
                                throw RuntimeException("Unsupported aggregation")
                            }
                        }
                        aggregationBuilder.copyOnWrite()
                        // The server sees only the generated name; the user alias travels
                        // separately in the aliases map.
                        Aggregation.setAlias(aggregationBuilder.instance as Aggregation, aggregateName)
                        aggregations.add(aggregationBuilder.build() as Aggregation)
                    }
                    queryBuilder.copyOnWrite()
                    AggregationQuery.addAllAggregations(queryBuilder.instance as AggregationQuery, aggregations)
                    val aggregationQuery = queryBuilder.build() as AggregationQuery
                    val requestBuilder: GeneratedMessageLite.Builder = AggregationQueryRequest.newBuilder()
                    // The request parent is taken from the encoded target, so it matches the
                    // query's collection path.
                    val parent = queryTarget.getParent()
                    requestBuilder.copyOnWrite()
                    AggregationQueryRequest.setParent(requestBuilder.instance as AggregationQueryRequest, parent)
                    requestBuilder.copyOnWrite()
                    AggregationQueryRequest.setAggregationQuery(
                        requestBuilder.instance as AggregationQueryRequest,
                        aggregationQuery
                    )
                    val caller: RpcCaller = datastore.rpcCaller
                    val method = FirestoreMethods.getRunAggregationQueryMethod()
                    val request = requestBuilder.build() as AggregationQueryRequest
                    val responseSource = TaskCompletionSource<Any?>()
                    // The RPC call is created asynchronously. Its completion, on the async queue's
                    // executor, feeds responseSource through a DeferredAction. The continuation
                    // then converts the response on the worker queue using aliases.
                    caller.callProvider.createCall(method)
                        .addOnCompleteListener(caller.asyncQueue.executor, DeferredAction(caller, responseSource, request, 10))
                    task = responseSource.task.continueWith(
                        datastore.workerQueue.executor,
                        ContinuationTask(26, datastore, aliases)
                    )
                } else {
                    task = Tasks.forException<Any?>(
                        FirestoreError("Failed to get result from server.", ErrorCode.UNAVAILABLE)
                    )
                }
                // Success and failure are both forwarded to resultSource, so it completes for
                // either outcome of task.
                task.addOnSuccessListener(TaskResultForwarder(resultSource))
                    .addOnFailureListener(TaskResultForwarder(resultSource))
                return
            }

            5 -> {
                val holder = subject as ResultHolder
                val code = first as String
                val message = second as String
                // details is passed through uncast and may be null.
                val details = third
                (holder.result as MethodResult).error(code, message, details)
                return
            }

            6 -> {
                val plugin = subject as CorePlugin
                val options = first as AppOptions
                val name = second as String
                val futureResult = third as TaskCompletionSource<AppInitResult>
                try {
                    val apiKey = options.apiKey
                    // A missing or empty API key or app id throws before anything is initialized.
                    // The outer catch turns that into an exception on futureResult.
                    Checks.requireNotEmpty("ApiKey must be set.", apiKey)
                    val appId = options.appId
                    Checks.requireNotEmpty("ApplicationId must be set.", appId)
                    val databaseUrl = options.databaseUrl
                    val messagingSenderId = options.messagingSenderId
                    val projectId = options.projectId
                    val storageBucket = options.storageBucket
                    val trackingId = options.trackingId
                    val coreOptions = CoreOptions(
                        appId,
                        apiKey,
                        databaseUrl,
                        trackingId,
                        messagingSenderId,
                        storageBucket,
                        projectId
                    )
                    try {
                        Looper.prepare()
                    } catch (e: Exception) {
                        // The thread may already have a looper
                    }
                    val authDomain = options.authDomain
                    if (authDomain != null) {
                        // The auth domain is recorded under the app name before initialization. A
                        // null domain leaves any earlier entry for that name untouched.
                        CorePlugin.customAuthDomains.put(name, authDomain)
                    }
                    val app = CoreApp.initialize(plugin.applicationContext, coreOptions, name)
                    val taskCompletionSource = TaskCompletionSource<Any?>()
                    // Tasks.await blocks this thread until the runnable on the cached pool
                    // completes taskCompletionSource. Tasks.await refuses to run on the main
                    // thread, so this branch must run on a background thread. An inner failure
                    // arrives as an exception and is set on futureResult.
                    FlutterFirebasePlugin.cachedThreadPool.execute(IndexedRunnable(plugin, app, taskCompletionSource, 28))
                    futureResult.setResult(Tasks.await(taskCompletionSource.task) as AppInitResult)
                } catch (e: Exception) {
                    futureResult.setException(e)
                }
                return
            }

            7 -> {
                val aggregateRequest = subject as AggregateRequest
                val source = first as AggregateSource
                val queryParams = second as List<AggregateQueryParam>
                val completion = third as PigeonResult
                try {
                    // Only the first AggregateSource constant is accepted. Any other source is
                    // reported as an IllegalArgumentException through the error reporter.
                    if (source.ordinal != 0) {
                        throw IllegalArgumentException("Unknown AggregateSource value: " + source)
                    }
                    // Blocks until the aggregate snapshot arrives; a failed fetch throws here and
                    // is reported below.
                    val snapshot = Tasks.await(aggregateRequest.get()) as AggregateResult
                    val results = ArrayList<AggregateResultEntry>()
                    for (param in queryParams) {
                        // Parameter types are matched by ordinal: 0 is count, 1 is sum, 2 is
                        // average. Any other ordinal adds no entry, so results can be shorter than
                        // queryParams.
                        when (param.type.ordinal) {
                            0 -> {
                                val type = AggregationType.COUNT
                                // The count is widened to Double so all three entry kinds share
                                // one value type, and a count entry carries no field name.
                                val value: Double? = snapshot.getCount().toDouble()
                                val entry = AggregateResultEntry()
                                entry.setType(type)
                                entry.fieldName = null
                                entry.value = value
                                results.add(entry)
                            }

                            1 -> {
                                val type = AggregationType.SUM
                                // The sum is looked up with a spec built from the dotted field
                                // name and the alias "sum". If the lookup yields null,
                                // requireNonNull throws and the whole call is reported as an
                                // error.
                                val sum = snapshot.get(SumSpec(FieldPaths.fromDotted(param.fieldName), "sum"))
                                Objects.requireNonNull(sum)
                                val value: Double? = (sum as Number).toDouble()
                                val entry = AggregateResultEntry()
                                entry.setType(type)
                                entry.fieldName = param.fieldName
                                entry.value = value
                                results.add(entry)
                            }

                            2 -> {
                                val type = AggregationType.AVERAGE
                                // Unlike the sum, a null average is allowed. The entry is still
                                // added, with a null value.
                                val number = snapshot.getDouble(
                                    AverageSpec(FieldPaths.fromDotted(param.fieldName), "average")
                                ) as Number?
                                val value: Double? = number?.toDouble()
                                val entry = AggregateResultEntry()
                                entry.setType(type)
                                entry.fieldName = param.fieldName
                                entry.value = value
                                results.add(entry)
                            }
                        }
                    }
                    // The completion receives entries in the same order as the parameters that
                    // produced them.
                    completion.success(results)
                } catch (e: Exception) {
                    ErrorReporter.handleException(completion, e)
                }
                return
            }

            8 -> {
                val app = subject as FirestoreApp
                val queryName = first as String
                val listener = second as PigeonResult
                val options = third as QueryOptions
                try {
                    val firestore: FirebaseFirestore = FirestorePlugin.getFirestore(app)
                    // The named query is resolved and converted into a query handle by the
                    // continuation. Tasks.await blocks until both finish.
                    val lookup = NamedQueryLookup(queryName, 0)
                    val query = Tasks.await(
                        (firestore.client.getNamedQuery(lookup) as Task<Any?>).continueWith(QueryContinuation(firestore, 0))
                    ) as QueryHandle?
                    if (query == null) {
                        // A missing named query is delivered as an error on the listener, not
                        // thrown, so the catch below does not see it.
                        listener.error(NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."))
                    } else {
                        // A second blocking await runs the query with the source from options. The
                        // snapshot is then converted using the requested server-timestamp
                        // behavior.
                        listener.success(
                            PigeonParser.toQuerySnapshot(
                                Tasks.await(query.get(PigeonParser.toSource(options.source))) as QueryResult,
                                PigeonParser.toServerTimestampBehavior(options.serverTimestampBehavior)
                            )
                        )
                    }
                } catch (e: Exception) {
                    ErrorReporter.handleException(listener, e)
                }
                return
            }

            // Kinds 9 through 12 forward callbacks of CompatWebViewClient, and the remaining kinds
            // forward those of PlatformWebViewClient. Each creates a fresh reply handler for the
            // single answer.
            9 -> {
                val client = subject as CompatWebViewClient
                val webView = first as WebView
                val dontResend = second as Message
                val resend = third as Message
                val reply = ReplyHandler(11)
                // The api receives the two messages unchanged, so the Dart side can choose which
                // one to send.
                client.api.onFormResubmission(client, webView, dontResend, resend, reply)
                return
            }

            10 -> {
                val client = subject as CompatWebViewClient
                val webView = first as WebView
                val handler = second as SslErrorHandler
                val error = third as SslError
                val reply = ReplyHandler(17)
                // The SSL handler itself is passed along, so whether the load proceeds or is
                // cancelled is decided by the receiver of this call.
                client.api.onReceivedSslError(client, webView, handler, error, reply)
                return
            }

            11 -> {
                val client = subject as CompatWebViewClient
                val webView = first as WebView
                val request = second as WebResourceRequest
                val error = third as WebErrorCompat
                val reply = ReplyHandler(13)
                val api = client.api
                // The registrar must be a ProxyApiRegistrar; its codec and binary messenger carry
                // the message.
                val registrar: ApiRegistrar = api.registrar as ProxyApiRegistrar
                val codec = registrar.getCodec()
                // Sends the four arguments in fixed order, client, view, request, error, on the
                // named channel. The ChannelReply carries the same channel name along with the
                // reply handler.
                BasicMessageChannel(
                    registrar.binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat",
                    codec,
                    null
                ).send(
                    listOf(client, webView, request, error),
                    ChannelReply(
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat",
                        10,
                        reply
                    )
                )
                return
            }

            12 -> {
                val client = subject as CompatWebViewClient
                val webView = first as WebView
                val request = second as WebResourceRequest
                val response = third as WebResourceResponse
                val reply = ReplyHandler(18)
                // HTTP errors are forwarded with both the original request and the error response.
                client.api.onReceivedHttpError(client, webView, request, response, reply)
                return
            }

            13 -> {
                val client = subject as PlatformWebViewClient
                val webView = first as WebView
                val request = second as WebResourceRequest
                val error = third as WebResourceError
                val reply = ClientReplyHandler(5)
                val api = client.api
                val registrar: ApiRegistrar = api.registrar as ProxyApiRegistrar
                val codec = registrar.getCodec()
                // Same channel send as the compat case, but on the non-compat channel name and
                // with the platform error type.
                BasicMessageChannel(
                    registrar.binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                    codec,
                    null
                ).send(
                    listOf(client, webView, request, error),
                    ChannelReply(
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                        13,
                        reply
                    )
                )
                return
            }

            14 -> {
                val client = subject as PlatformWebViewClient
                val webView = first as WebView
                val request = second as WebResourceRequest
                val response = third as WebResourceResponse
                val reply = ReplyHandler(27)
                client.api.onReceivedHttpError(client, webView, request, response, reply)
                return
            }

            15 -> {
                val client = subject as PlatformWebViewClient
                val webView = first as WebView
                val dontResend = second as Message
                val resend = third as Message
                val reply = ClientReplyHandler(2)
                // Mirrors the compat form-resubmission forwarding, but for the platform client
                // with its own reply handler type.
                client.api.onFormResubmission(client, webView, dontResend, resend, reply)
                return
            }

            else -> {
                // Every kind not matched above ends here, so an out-of-range kind is treated as an
                // SSL error callback and fails on the first cast if the arguments do not fit.
                val client = subject as PlatformWebViewClient
                val webView = first as WebView
                val handler = second as SslErrorHandler
                val error = third as SslError
                val reply = ClientReplyHandler(6)
                client.api.onReceivedSslError(client, webView, handler, error, reply)
            }
        }
    }
}
