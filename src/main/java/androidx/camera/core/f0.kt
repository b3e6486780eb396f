/*
 * Packs many unrelated callbacks into one class: the integer a picks a behaviour, and the untyped
 * fields b and c carry the objects that behaviour needs, cast back to concrete types only when a
 * callback runs. Each implemented method either serves one purpose or, in apply_2, f, i, invoke
 * and run, switches on a to choose among several. The longest path, in apply_2, builds an in-app
 * messaging campaign request, blocks on a unary gRPC call with a 30 second deadline and clamps the
 * response's expiration; another path reads stored transport events from SQLite and attaches their
 * metadata. The fields of f0 itself are read-only, so the only rule for callers is to pair a with
 * b and c of the types the chosen branch casts to.
 */
package androidx.camera.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.exoplayer.audio.AudioSink
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.developers.mobile.targeting.proto.ClientSignalsProto.ClientSignals
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.RateLimitProto.RateLimit
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServingGrpc
import com.elsavo.app.hpuikit.organism.HPRefreshView
import com.elsavo.app.v2.cartv2.HPCartActivityV3
import com.elsavo.app.v2.cartv2.HPCartV3VM
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentViewModel
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.init.AtomicUiInitializer
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.Deadline
import io.reactivex.Maybe
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel

/**
 * Values of a, b and c must match: if b or c is not of the type the selected branch casts to, the
 * first cast throws ClassCastException at callback time, not at construction.
 */
class f0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) :
    androidx.concurrent.futures.b_2.c_2<Any?>,
    androidx.media3.common.util.k_2.a_2<Any?>,
    androidx.media3.common.util.k_2.b_2<Any?>,
    com.google.android.material.tabs.f_2.b_2,
    ViewIndexingTrigger.b_2,
    com.facebook.appevents.internal.f_2.a_2,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.h_2.a_2<Any?, Any?>,
    io.reactivex.functions.a_2,
    io.reactivex.i_2,
    io.reactivex.functions.c_2<Any?, Any?>,
    SwipeRefreshLayout.f_2,
    androidx.activity.result.a_2<Any?>,
    androidx.arch.core.util.a_2<Any?, Any?> {

    /**
     * Assigns both g and f before running h, so whatever h runs sees the model and the file
     * already set; when h is null only the two assignments happen.
     */
    override fun a(file: File) {
        val slave = b as com.facebook.appevents.ml.c_2.b_2
        val model = c as com.facebook.appevents.ml.b_2
        slave.g = model
        slave.f = file
        slave.h?.run()
    }

    /**
     * Case 16 returns the event list read from the database passed as value, case 20 returns a
     * campaign response fetched over gRPC, and any other a maps a wallet Resource.
     */
    override fun apply_2(value: Any?): Any? {
        when (a) {
            16 -> {
                val eventStore = b as com.google.android.datatransport.runtime.scheduling.persistence.h_2
                val transportContext = c as TransportContext

                val db = value as SQLiteDatabase
                val ds = eventStore.d

                // The first query is limited to ds.c() rows for the context exactly as given, so
                // events of the context's own priority fill the list first.
                val events = eventStore.i(db, transportContext, ds.c())
                // Fill the remaining capacity with events of the other priorities.
                for (targetPriority in com.google.android.datatransport.d_2.values()) {
                    // The context's own priority is skipped here because the first query already
                    // read it.
                    if (targetPriority != transportContext.d()) {
                        // For example, with ds.c() at 200 and 150 events from the first query, the
                        // next priority is asked for 50; once the list reaches 200 the loop breaks
                        // and no further priorities are queried.
                        val remainingNumEvents = ds.c() - events.size
                        if (remainingNumEvents > 0) {
                            val toAdd =
                                eventStore.i(db, transportContext.e(targetPriority), remainingNumEvents)
                            events.addAll(toAdd)
                        } else {
                            break
                        }
                    }
                }

                val eventMetadatas =
                    HashMap<Long, Set<com.google.android.datatransport.runtime.scheduling.persistence.h_2.b_2>>()

                // Builds a single WHERE clause covering every collected event, so metadata for the
                // whole batch comes from one query; ids 3, 7 and 9 give "event_id IN (3,7,9)".
                val projection = arrayOf("event_id", "name", "value")
                val buffer = StringBuilder()
                buffer.append("event_id IN (")
                for (index in events.indices) {
                    buffer.append((events[index] as PersistedEvent).b())
                    if (index < events.size - 1) {
                        buffer.append(',')
                    }
                }
                buffer.append(')')
                val cursor =
                    db.query(
                        "event_metadata",
                        projection,
                        buffer.toString(),
                        null,
                        null,
                        null,
                        null
                    )
                // The metadata map is passed in with the cursor; the loop below reads it by event
                // id, so it has to be filled before that loop starts.
                com.google.android.datatransport.runtime.scheduling.persistence.h_2.k(
                    cursor,
                    androidx.camera.camera2.internal.q(eventMetadatas, 24)
                )

                // Events with an entry in the map are rebuilt with each metadata pair added and
                // replaced in place through the iterator, which keeps list order; events with no
                // entry are returned unchanged.
                val listIterator = events.listIterator()
                while (listIterator.hasNext()) {
                    val next = listIterator.next() as PersistedEvent
                    if (eventMetadatas.containsKey(next.b())) {
                        val eventBuilder = next.a().m()
                        for (metadata in eventMetadatas[next.b()]!!) {
                            eventBuilder.a(metadata.a, metadata.b)
                        }
                        listIterator.set(
                            com.google.android.datatransport.runtime.scheduling.persistence.b_2(
                                next.b(),
                                next.c(),
                                eventBuilder.c()
                            )
                        )
                    }
                }
                return events
            }

            20 -> {
                val loader = b as com.google.firebase.inappmessaging.internal.w
                val impressions = c as CampaignImpressionList
                val installationIdResult = value as InstallationIdResult

                val client = loader.e
                Logging.b("Fetching campaigns from service.")
                val providerInstaller = client.e
                try {
                    // If the provider install fails because Play services are missing or need
                    // repair, the stack trace is printed and the request is still built and sent.
                    ProviderInstaller.installIfNeeded(providerInstaller.a)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
                val grpcClient = client.a.get()
                val requestBuilder = FetchEligibleCampaignsRequest.newBuilder()
                val app = client.b
                app.a()
                val projectNumber = app.c.e
                // Each write to a message held in a builder's b field is preceded by a j() call on
                // that builder; the same pair repeats for every field set below.
                requestBuilder.j()
                (requestBuilder.b as FetchEligibleCampaignsRequest).setProjectNumber(projectNumber)
                // Campaigns listed in the impressions passed in c are sent with the request.
                val alreadySeenCampaigns: List<CampaignImpression> = impressions.alreadySeenCampaignsList
                requestBuilder.j()
                (requestBuilder.b as FetchEligibleCampaignsRequest).addAllAlreadySeenCampaigns(alreadySeenCampaigns)
                val signalsBuilder = ClientSignals.newBuilder()
                // Client signals are the SDK level as text (for example "34"), the default locale
                // string (for example "en_US") and the default time zone id.
                val platformVersion = Build.VERSION.SDK_INT.toString()
                signalsBuilder.j()
                (signalsBuilder.b as ClientSignals).setPlatformVersion(platformVersion)
                val languageCode = Locale.getDefault().toString()
                signalsBuilder.j()
                (signalsBuilder.b as ClientSignals).setLanguageCode(languageCode)
                val timezoneId: String? = TimeZone.getDefault().id
                signalsBuilder.j()
                (signalsBuilder.b as ClientSignals).setTimeZone(timezoneId)
                val context = client.c
                // versionName becomes null when the package lookup fails; TextUtils.isEmpty treats
                // null and "" alike, so in both cases no app version is set.
                val versionName: String? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.message)
                    null
                }
                if (!TextUtils.isEmpty(versionName)) {
                    signalsBuilder.j()
                    (signalsBuilder.b as ClientSignals).setAppVersion(versionName)
                }
                val signals = signalsBuilder.g() as ClientSignals
                requestBuilder.j()
                (requestBuilder.b as FetchEligibleCampaignsRequest).setClientSignals(signals)
                val appInfoBuilder = ClientAppInfo.newBuilder()
                val appForInfo = client.b
                appForInfo.a()
                val gmpAppId = appForInfo.c.b
                appInfoBuilder.j()
                (appInfoBuilder.b as ClientAppInfo).setGmpAppId(gmpAppId)
                // Instance id and token both come from the InstallationIdResult supplied as value.
                val appInstanceId = installationIdResult.a()
                appInfoBuilder.j()
                (appInfoBuilder.b as ClientAppInfo).setAppInstanceId(appInstanceId)
                val token = installationIdResult.b().a()
                appInfoBuilder.j()
                (appInfoBuilder.b as ClientAppInfo).setAppInstanceIdToken(token)
                val appInfo = appInfoBuilder.g() as ClientAppInfo
                requestBuilder.j()
                (requestBuilder.b as FetchEligibleCampaignsRequest).setRequestingClientApp(appInfo)
                val request = requestBuilder.g() as FetchEligibleCampaignsRequest

                val stub = grpcClient.a
                val unit: TimeUnit? = TimeUnit.MILLISECONDS
                val callOptions = stub.b
                if (unit == null) {
                    throw NullPointerException("units")
                }
                // 30000 milliseconds becomes 30,000,000,000 nanoseconds, so the call gets a
                // deadline 30 seconds after this line runs.
                val deadline = Deadline(Deadline.d, unit.toNanos(30000L))
                val deadlineOptionsBuilder = io.grpc.b_2.b(callOptions)
                deadlineOptionsBuilder.a = deadline
                val deadlineOptions = io.grpc.b_2(deadlineOptionsBuilder)
                val channel: Channel = stub.a
                io.perfmark.NavigationHelpers.G(channel, "channel")

                // The method descriptor is created once and cached.
                val method = InAppMessagingSdkServingGrpc.a
                    ?: synchronized(InAppMessagingSdkServingGrpc::class.java) {
                        // The second read inside the lock stops two threads that both saw null
                        // from each creating a descriptor; only the thread that still sees null
                        // builds and stores it.
                        InAppMessagingSdkServingGrpc.a
                            ?: io.grpc.v<FetchEligibleCampaignsRequest, FetchEligibleCampaignsResponse>(
                                io.grpc.v.b_2.UNARY,
                                io.grpc.v.a(
                                    "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                    "FetchEligibleCampaigns"
                                ),
                                io.grpc.protobuf.lite.b_2.a_2(FetchEligibleCampaignsRequest.getDefaultInstance()),
                                io.grpc.protobuf.lite.b_2.a_2(FetchEligibleCampaignsResponse.getDefaultInstance()),
                                true
                            ).also { InAppMessagingSdkServingGrpc.a = it }
                    }

                // The executor is both attached to the call options and driven by hand below, so
                // the call's callbacks are queued on it instead of running on another thread.
                val executor = io.grpc.stub.c_2.d_2()
                val blockingOptionsBuilder = io.grpc.b_2.b(
                    deadlineOptions.c(io.grpc.stub.c_2.c, io.grpc.stub.c_2.c_3.BLOCKING)
                )
                blockingOptionsBuilder.b = executor
                val call: ClientCall<FetchEligibleCampaignsRequest, FetchEligibleCampaignsResponse> =
                    channel.e(method, io.grpc.b_2(blockingOptionsBuilder))

                // Blocks on the call, draining its callbacks on this thread until the response arrives.
                var interrupted = false
                val responseObject = try {
                    val future = io.grpc.stub.c_2.b(call, request)
                    // Interruption does not end the loop: the flag is recorded, the call is
                    // cancelled with a message, and draining continues until the future reports
                    // done.
                    while (!future.isDone) {
                        try {
                            executor.a()
                        } catch (e: InterruptedException) {
                            interrupted = true
                            call.a("Thread interrupted", e)
                        }
                    }
                    // The executor is shut down only after the future is done, and the result is
                    // then read from the future.
                    executor.shutdown()
                    io.grpc.stub.c_2.c(future)
                } catch (e: RuntimeException) {
                    // Cancels the call and rethrows.
                    io.grpc.stub.c_2.a(call, e)
                    throw NullPointerException()
                } catch (e: Error) {
                    io.grpc.stub.c_2.a(call, e)
                    throw NullPointerException()
                } finally {
                    // Restores the thread's interrupt status, which the caught
                    // InterruptedException had cleared, so code up the stack can still see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }

                val firstResponse = responseObject as FetchEligibleCampaignsResponse
                val expirationExpiry = firstResponse.expirationEpochTimestampMillis
                val clock = client.d
                // Accepts expirations from one minute to three days ahead; with clock at 1,000,000
                // ms the window is 1,060,000 to 260,200,000, and an expiration of 500,000 would be
                // replaced with 87,400,000. The clock is read separately for each bound.
                if (expirationExpiry >= TimeUnit.MINUTES.toMillis(1L) + clock.a()
                    && firstResponse.expirationEpochTimestampMillis
                    <= TimeUnit.DAYS.toMillis(3L) + clock.a()
                ) {
                    return firstResponse
                }
                // Replace an expiration outside the accepted window with one day from now.
                val responseBuilder = firstResponse.toBuilder() as FetchEligibleCampaignsResponse.a_2
                val expiration = TimeUnit.DAYS.toMillis(1L) + clock.a()
                responseBuilder.j()
                (responseBuilder.b as FetchEligibleCampaignsResponse).setExpirationEpochTimestampMillis(expiration)
                return responseBuilder.g() as FetchEligibleCampaignsResponse
            }

            else -> return TopUpWalletViewModel.mapWalletResource(
                b as TopUpWalletViewModel,
                c as Resources,
                value as Resource
            )
        }
    }

    /**
     * Gives the tab the view built for its position and sets tab.a from the titles list.
     */
    override fun b(tab: TabLayout.Tab, position: Int) {
        val getView = b as (Int) -> View
        val titles = c as List<*>?
        tab.c(getView(position))
        // A null titles list leaves tab.a null; otherwise tab.a is the value A gives for this
        // position and list, cast to String?.
        tab.a = if (titles != null) kotlin.collections.m.A(position, titles) as String? else null
    }

    /**
     * The ActivityResult itself is never read; the outcome depends only on the system animator
     * scale and on the fragment's state.
     */
    override fun c(value: Any?) {
        val context = b as Context
        val fragment = c as ZStoriesParentFragment
        val result = value as ActivityResult

        val animationsEnabled = try {
            // A scale of 0 gives false and any other value gives true; the default of 1f counts as
            // enabled when the setting is absent.
            Settings.System.getFloat(context.contentResolver, Settings.System.ANIMATOR_DURATION_SCALE, 1f) != 0f
        } catch (e: Exception) {
            AtomicUiInitializer.logException(e)
            // A failed read is logged and gives null, which the check below treats like true.
            null
        }

        // Only an explicit false finishes the screen, and only when the fragment is added and its
        // activity exists and is neither finishing nor destroyed.
        if (animationsEnabled == false) {
            fragment.let { f ->
                if (f.isAdded) f else null
            }?.let { f ->
                f.activity?.let { a ->
                    if (!a.isFinishing && !a.isDestroyed) {
                        a
                    } else {
                        null
                    }
                }
            }?.let {
                // The activity is read again from the fragment rather than taken from the checked
                // value.
                fragment.activity?.finish()
            }
        } else {
            // With animations on, the presenter's current collections value is replayed into the
            // fragment; nothing happens when the presenter or its value is null.
            val data = fragment.presenter?.collectionsLiveData?.value
            if (data != null) {
                fragment.handleApiResult(data)
            }
        }
    }

    /**
     * Each guarded block runs only while crashshield's b returns false for its key, and a
     * Throwable inside is passed to crashshield's a with the same key instead of propagating.
     */
    fun d() {
        val settings = b as com.facebook.internal.n?
        val appId = c as String
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
            try {
                // Stays false when the com.facebook.u block is skipped or throws, which stops the
                // work below from being submitted.
                var enabled = false
                val codelessEnabled = settings != null && settings.h
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.u::class.java)) {
                    try {
                        com.facebook.u.a.d()
                        enabled = com.facebook.u.h.a()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.u::class.java, e)
                    }
                }
                // Work is submitted only when settings is non-null with h set and the value read
                // from com.facebook.u.h is true.
                if (codelessEnabled && enabled) {
                    val manager = com.facebook.appevents.codeless.b_2.a
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(manager)) {
                        try {
                            // h is set to true before the task is submitted, so a later call that
                            // finds h already true submits nothing.
                            if (!com.facebook.appevents.codeless.b_2.h) {
                                com.facebook.appevents.codeless.b_2.h = true
                                com.facebook.f_2.c().execute(androidx.activity.i_2(appId, 29))
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(manager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
            }
        }
    }

    override fun execute(): Any? {
        val uploader = b as com.google.android.datatransport.runtime.scheduling.jobscheduling.e_2
        // Passes the events in c to the uploader's store and returns nothing.
        uploader.c.w(c as Iterable<PersistedEvent>)
        return null
    }

    /**
     * Case 22 reloads the cart and any other a refetches credit payment data with false.
     */
    override fun f() {
        when (a) {
            22 -> {
                val activity = b as HPCartActivityV3
                val layout: SwipeRefreshLayout = c as HPRefreshView
                val viewModel: HPCartV3VM = activity.viewModel
                viewModel.getCartItems()
                // The spinner is turned off right after the reload is requested, not when its
                // results arrive.
                layout.isRefreshing = false
            }

            else -> {
                val fragment = b as HPCreditPaymentFragment
                val layout: SwipeRefreshLayout = c as HPRefreshView
                val viewModel: HPCreditPaymentViewModel = fragment.viewModel
                viewModel.fetchData(false)
                layout.isRefreshing = false
            }
        }
    }

    /**
     * Wraps the flags together with the collector's e field and hands them, along with the player,
     * to the listener.
     */
    override fun h(listener: Any?, flags: FlagSet) {
        val collector = b as androidx.media3.exoplayer.analytics.a0
        val player = c as Player
        (listener as androidx.media3.exoplayer.analytics.b_2)
            .o0(player, androidx.media3.exoplayer.analytics.b_2.b_3(flags, collector.e))
    }

    /**
     * Each branch passes the completer to code that will finish the future and returns a string or
     * c as its result.
     */
    override fun i(completer: androidx.concurrent.futures.b_2.a_2<Any?>): Any? {
        when (a) {
            0 -> {
                val imageCapture = b as ImageCapture
                val request = c as ImageCapture.l_2
                val control: CameraControl = imageCapture.b()
                // request.b is set to true before control.d(true) is called.
                request.b = true
                // The callback runs on the direct executor, that is on whichever thread completes
                // the result of control.d(true).
                control.d(true)
                    .v(
                        androidx.appcompat.widget.u0(completer, 2),
                        androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
                    )
                return "openTorch"
            }

            1 -> {
                val reference = b as AtomicReference<Any?>
                val name = c as String
                // The completer is only stored here; the future stays pending until something else
                // reads the reference and completes it. A name of "capture" gives
                // "capture-status".
                reference.set(completer)
                return name + "-status"
            }

            2 -> {
                val textureView = b as androidx.camera.view.y
                val surface = c as Surface
                a1.a("TextureViewImpl", "Surface set on Preview.", null)
                // The surface and a callback holding the completer are passed to textureView.h,
                // with the direct executor.
                textureView.h.a(
                    surface,
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor(),
                    androidx.camera.view.w(completer, 0)
                )
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]"
            }

            else -> {
                val deferred = b as kotlinx.coroutines.k0
                // Registers a callback holding the completer and the deferred on the deferred; c
                // is returned without a cast.
                deferred.x(androidx.privacysandbox.ads.adservices.java.internal.a_2(completer, deferred))
                return c
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (a) {
            3 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.b_2.a_2
                val error = c as Exception
                (listener as androidx.media3.exoplayer.analytics.b_2).x(eventTime, error)
            }

            4 -> {
                val eventTime = b as androidx.media3.exoplayer.analytics.b_2.a_2
                val mediaLoad = c as androidx.media3.exoplayer.source.t
                (listener as androidx.media3.exoplayer.analytics.b_2).n0(eventTime, mediaLoad)
            }

            // Cases 6 to 9 call a listener method with no arguments, so b and c are not read.
            6 -> (listener as androidx.media3.exoplayer.analytics.b_2).E()
            7 -> (listener as androidx.media3.exoplayer.analytics.b_2).i0()
            8 -> (listener as androidx.media3.exoplayer.analytics.b_2).k0()
            9 -> (listener as androidx.media3.exoplayer.analytics.b_2).M()
            else -> {
                // Any a other than 3, 4 and 6 to 9, including 5, takes this branch and needs b and
                // c of these types.
                val eventTime = b as androidx.media3.exoplayer.analytics.b_2.a_2
                val audioConfig = c as AudioSink.a_2
                (listener as androidx.media3.exoplayer.analytics.b_2).T(eventTime, audioConfig)
            }
        }
    }

    override fun run() {
        when (a) {
            // Stores the response in c on the e_2 object held in b.
            17 -> (b as com.google.firebase.inappmessaging.internal.e_2).d = c as FetchEligibleCampaignsResponse

            18 -> {
                val displayCallbacks = b as com.google.firebase.inappmessaging.internal.m
                val action = c as com.google.firebase.inappmessaging.k_2.b_2
                val metricsLogger = displayCallbacks.f
                val message = displayCallbacks.h
                // The success listener is registered on the id task only when message.c.c is
                // false, and it runs on metricsLogger.g.
                if (!message.c.c) {
                    val idTask: Task<*> = metricsLogger.c.id
                    val onIdListener = com.google.firebase.inappmessaging.internal.b0(metricsLogger, message, action)
                    idTask.addOnSuccessListener(metricsLogger.g, onIdListener)
                }
                val listeners = metricsLogger.f
                val iterator = listeners.d.values.iterator()
                while (iterator.hasNext()) {
                    val listener: com.google.firebase.inappmessaging.internal.i_2.d_2 =
                        iterator.next() as com.google.firebase.inappmessaging.internal.i_2.c_2
                    // A listener with no executor of its own falls back to listeners.a; every
                    // listener in the map gets its own task with the message and action.
                    val executor: Executor = listener.a ?: listeners.a
                    executor.execute(androidx.camera.camera2.internal.h_2(9, listener, message, action))
                }
            }

            else -> {
                val rateLimiterClient = b as com.google.firebase.inappmessaging.internal.i0
                val limit = c as RateLimit
                // Stores the limit wrapped by Maybe.c in the rate limiter client's c field.
                rateLimiterClient.c = Maybe.c(limit)
            }
        }
    }
}
