/*
 * Recovers from certificate-pinning failures for the shared network clients and logs each step as
 * an SslPinningEvent through Jumbo. recordFailure counts failures per plain url and per cert API
 * url, and retryFailedUrl and checkFailureThreshold read those counts to decide whether to offer a
 * retry or show a blocker. To refresh pinning, callCertApisBlocking runs the three cert API calls
 * in parallel. The first response to reach fetchAndApplyCerts gets through the fetchInProgress
 * gate, applies its enabled flag to every registered tag, and rebuilds the clients through
 * reinitClients. All counters, flags and host sets live on this one object, so every caller shares
 * them.
 */
package com.zomato.commons.network.certificatePinning

import android.os.Build
import android.util.Log
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.library.zomato.jumbo2.tables.CertFetchMechanism
import com.library.zomato.jumbo2.tables.ClientEngine
import com.library.zomato.jumbo2.tables.EventKind
import com.library.zomato.jumbo2.tables.FlowType
import com.library.zomato.jumbo2.tables.ProcessedCertVariant
import com.library.zomato.jumbo2.tables.ReInitClientMechanism
import com.library.zomato.jumbo2.tables.SslPinningEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.internal.tls.CertificateChainCleaner
import retrofit2.Retrofit

/**
 * Works as its own CoroutineScope through handlerContext. callCertApisBlocking uses a plain
 * runBlocking instead, so its async children run on that blocking thread and not in this scope.
 */
internal object PinningHelper : CoroutineScope {

    /**
     * Uses SupervisorJob so one failed child does not cancel its siblings. Any uncaught exception
     * is logged as a banner analytics event, with the registered tags as its config, and then
     * passed to the communicator when one is set.
     */
    private val handlerContext = Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        val event = BannerAnalyticsData.builder()
        event.eventName = "SSL_COROUTINE_EXCEPTION_HANDLER"
        event.message = throwable.message
        event.config = NetworkConfigHolder.ConfigRegistry.getRegisteredTags().toString()
        Jumbo.logAnalyticsEvent(event.build())
        NetworkConfigHolder.communicator?.logAndPrintException(throwable)
    }
    override val coroutineContext: CoroutineContext
        get() = handlerContext

    /**
     * Only checkFailureThreshold sets this, and nothing in this object sets it back to false. So
     * that branch clears failedUrls at most once.
     */
    internal val certsCleared: AtomicBoolean = AtomicBoolean(false)
    /**
     * True only while fetchAndApplyCerts is running reinitClients.
     */
    internal val reinitInProgress = AtomicBoolean(false)
    // Set after a TLS handshake failure; the next client lookup waits briefly and clears it.
    val handshakeException = AtomicBoolean(false)
    /**
     * Works as a gate so that only one of the three parallel cert responses in a round applies
     * config and reinits the clients. callCertApisBlocking sets it to false before the round and
     * again after awaitAll.
     */
    private val fetchInProgress = AtomicBoolean(false)
    // Prevents concurrent cert fetches for the same host.
    private val pendingHosts = HashSet<String>()
    // Cert API urls that failed.
    val failedUrls = HashSet<String>()
    /**
     * Keyed by urls that are not cert API urls. recordFailure increments the count, and
     * retryFailedUrl removes an entry once it reaches 3.
     */
    val failureCounts = ConcurrentHashMap<String, Int>()

    /**
     * Stops at the first entry with 3 or more failures. It logs a try-again event for that url,
     * removes only that entry and returns true, leaving other entries for later calls. For
     * example, with counts {a:3, b:1}, the first call reports and removes a and returns true, and
     * the next call returns false.
     */
    fun retryFailedUrl(tag: String, url: String, networkEngine: ClientEngine): Boolean {
        val iterator = failureCounts.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value >= 3) {
                val event = createEventBuilder(tag, EventKind.SSL_EXCEPTION).apply {
                    isAppBlockerDisplayed = false
                    isTryAgainShown = true
                    this.networkEngineVariant = networkEngine
                }
                Jumbo.logSslPinningEvent(event.build(), entry.key)

                failureCounts.remove(entry.key)
                return true
            }
        }

        return false
    }

    /**
     * Builds the base event shared by every log call here. isPinningEnabledFB is the inverse of
     * the communicator's isPinningDisabled, so it is true when no communicator is set.
     * certApiSslFailCount starts at 0 for callers to overwrite.
     */
    fun createEventBuilder(tag: String, eventKind: EventKind): SslPinningEvent.Builder {
        val isPinningEnabledProvider = NetworkClientFactory.isPinningEnabled(tag)
        val isCronetEnabledProvider = NetworkClientFactory.isCronetAllowed()
        val isRemoteEnabled = NetworkConfigHolder.communicator?.isPinningDisabled() ?: false
        val event = SslPinningEvent.Builder(
            eventName = eventKind,
            certApiSslFailCount = 0,
            isPinningEnabled = isPinningEnabledProvider,
            isCronetEnabledFB = isCronetEnabledProvider,
            isPinningEnabledFB = !isRemoteEnabled,
        )

        // appType is copied only when the tag's config has one.
        NetworkConfigHolder.ConfigRegistry.getConfig(tag).appType?.let {
            event.appType = it
        }

        event.deviceName = Build.MANUFACTURER + " " + Build.MODEL
        event.osVersion = Build.VERSION.SDK_INT.toString()

        return event
    }

    /**
     * Always logs the current count of failed cert API urls. It returns true only when that count
     * is exactly 3.
     */
    fun checkFailureThreshold(tag: String, networkEngine: ClientEngine): Boolean {
        val event = createEventBuilder(tag, EventKind.SSL_EXCEPTION).apply {
            this.certApiSslFailCount = failedUrls.size
            this.networkEngineVariant = networkEngine
        }
        Jumbo.logSslPinningEvent(event.build(), null)

        // failedUrls is a set, so a url that fails twice counts once. Three distinct cert API urls
        // are needed to reach this branch.
        if (failedUrls.size == 3) {
            // Logs the blocker event only if some plain url has also failed.
            if (failureCounts.size > 0) {
                val event = createEventBuilder(tag, EventKind.SSL_EXCEPTION).apply {
                    this.tlsVersion = TlsVersion.TLS_1_3
                    this.isAppBlockerDisplayed = true
                    this.networkEngineVariant = networkEngine
                }
                Jumbo.logSslPinningEvent(event.build(), null)

                // Clears the set the first time only, so the next call sees 0 and returns false
                // until three cert API urls fail again.
                if (!certsCleared.get()) {
                    certsCleared.set(true)
                    failedUrls.clear()
                }
            }
            return true
        }

        return false
    }

    /**
     * Logs the failure, then puts it in one of two stores. For example, url x failing twice gives
     * failureCounts[x] = 2, while cert API url y failing twice leaves failedUrls holding y once.
     */
    fun recordFailure(tag: String, url: String, networkEngine: ClientEngine) {
        val event = createEventBuilder(tag, EventKind.SSL_EXCEPTION).apply {
            this.tlsVersion = TlsVersion.TLS_1_3
            this.networkEngineVariant = networkEngine
        }
        Jumbo.logSslPinningEvent(event.build(), url)

        if (!NetworkUtils.isCertApiUrl(url)) {
            // Counts failures per url
            val count = failureCounts[url] ?: 0
            failureCounts[url] = count + 1
        } else if (NetworkUtils.isCertApiUrl(url)) {
            // Uses the same monitor as the @Synchronized methods, because failedUrls is a plain
            // HashSet.
            synchronized(this) { failedUrls.add(url) }
        }
    }

    /**
     * Logs a success event with the chosen mechanism before any client is rebuilt. A second event
     * is logged after the loop completes.
     */
    fun reinitClients(tag: String, flowType: FlowType) {
        val eventForReflection = createEventBuilder(tag, EventKind.SSL_EXCEPTION).apply {
            this.reInitClientMechanism = if (flowType == FlowType.CRONET_FLOW) ReInitClientMechanism.CRONET_INIT else ReInitClientMechanism.REFLECTION_INIT
            this.isReinitSuccess = true
        }
        Jumbo.logSslPinningEvent(eventForReflection.build(), null)

        if (flowType == FlowType.CRONET_FLOW) {

            val serviceRetrofits = RetrofitHelper.serviceRetrofits
            val serviceRetrofitsIterator: Iterator<String> = serviceRetrofits.keys.iterator()

            while (serviceRetrofitsIterator.hasNext()) {
                val algoName = serviceRetrofitsIterator.next()

                // Resets each service's client and builds a new Retrofit on a fresh call factory
                // under the same key.
                NetworkClientFactory.resetClient(algoName)
                val callFactory = NetworkClientFactory.getCallFactory(algoName)
                serviceRetrofits[algoName] = RetrofitHelper.createRetrofit(callFactory, algoName)
            }
            val initCronetEvent = createEventBuilder(tag, EventKind.RE_INIT_CLIENT_SUCCESS).apply {
                reInitClientMechanism = ReInitClientMechanism.CRONET_INIT
            }
            Jumbo.logSslPinningEvent(initCronetEvent.build(), null)

        } else {
            // Swaps the certificate pinner of each OkHttp client through reflection
            val serviceRetrofits = RetrofitHelper.serviceRetrofits
            val serviceRetrofitsIterator: Iterator<Map.Entry<String, Retrofit>> =
                serviceRetrofits.entries.iterator()

            while (serviceRetrofitsIterator.hasNext()) {
                val retrofitSet = serviceRetrofitsIterator.next()
                // Expects each Retrofit's call factory to be an OkHttpClient with a trust manager.
                // The trust manager cast below needs a non-null value.
                val callFactory = retrofitSet.value.callFactory() as? OkHttpClient
                // getDeclaredField throws NoSuchFieldException if the client class has no field
                // with this name.
                val pinnerField = callFactory?.javaClass?.getDeclaredField("certificatePinner")
                pinnerField?.setAccessible(true)

                val x509TrustManager: X509TrustManager? = callFactory?.x509TrustManager
                // No pins are added, so this pinner enforces no pin.
                val certificatePinner =
                    CertificatePinner
                        .Builder()
                        .build()

                // Sets the pinner's field named b to a chain cleaner built from the client's own
                // trust manager. The instance is then written into the client's certificatePinner
                // field.
                val certificatePinnerField =
                    certificatePinner.javaClass.getDeclaredField("b")
                certificatePinnerField.setAccessible(true)

                certificatePinnerField[certificatePinner] =
                    CertificateChainCleaner.get(x509TrustManager as X509TrustManager)
                pinnerField?.set(callFactory, certificatePinner)
            }

            val initEvent = createEventBuilder(tag, EventKind.RE_INIT_CLIENT_SUCCESS).apply {
                reInitClientMechanism = ReInitClientMechanism.REFLECTION_INIT
            }
            Jumbo.logSslPinningEvent(initEvent.build(), null)

        }
    }

    /**
     * Only an explicit false from the response disables pinning, and null counts as enabled.
     */
    fun applyPinningResponse(response: SSLPinningResponse) {
        val remoteValue: Boolean = response.sslPinningEnabled ?: true

        //fallback logic
        val fallbackValue: Boolean = !(response.sslPinningEnabled == false)

        // ANDs the response flag with the communicator's setting, so pinning is on only if neither
        // side disables it. For example, null plus a communicator reporting disabled gives false,
        // and true with no communicator gives true. If the communicator throws, remoteValue is
        // used, which matches fallbackValue.
        val isPinningEnabled =
            try {
                fallbackValue && !(NetworkConfigHolder.communicator?.isPinningDisabled() ?: false)
            } catch (ex: Exception) {
                NetworkConfigHolder.communicator?.logAndPrintException(ex)
                remoteValue
            }

        // Applies the same value to every registered tag.
        NetworkConfigHolder.ConfigRegistry.getRegisteredTags().forEach {
            setPinningEnabled(it, isPinningEnabled)
        }
    }

    /**
     * Updates the tag's config, then persists whatever ConfigRegistry.isPinningEnabled reports
     * after the update. The value is stored under "pinning_tag_enabled" followed by the tag.
     */
    fun setPinningEnabled(tag: String, enabled: Boolean) {
        NetworkConfigHolder.ConfigRegistry.getConfig(tag).pinningEnabled = enabled

        // Persist locally
        val key = tag
        val pinningEnabledGlobal = NetworkConfigHolder.ConfigRegistry.isPinningEnabled(key)
        BasePreferencesManager.putBoolean("pinning_tag_enabled" + key, pinningEnabledGlobal)
    }

    fun logFallbackException(tag: String, url: String, e: Exception) {
        // Records the exception's class name and full stack trace against the url.
        val event = createEventBuilder(tag, EventKind.FALLBACK_EXCEPTION_HANDLING_CRONET_INTERCEPTOR).apply {
            fallbackExceptionType = e::class.java.canonicalName
            fallbackHandlingExceptionStacktrace = Log.getStackTraceString(e)
        }
        Jumbo.logSslPinningEvent(event.build(), url)
    }

    fun logSslExceptionReceived(tag: String, url: String, flowType: FlowType) {
        // Records which pinning flow received the SSL exception.
        val event = createEventBuilder(tag, EventKind.SSL_EXCEPTION_RECEIVED).apply {
            pinningMechanism = flowType
        }
        Jumbo.logSslPinningEvent(event.build(), url)
    }

    /**
     * To Fetch SSLPinning Api Response.
     */

    @Synchronized
    fun callCertApisBlocking(
        tag: String,
        countDownLatch: CountDownLatch,
        host: String,
        networkEngine: ClientEngine,
        flowType: FlowType
    ) {

        // Logs a blocking fetch before the host check, so skipped duplicate calls are logged too.
        // Because the method is synchronized and runBlocking holds the thread, other threads
        // calling this method or fetchAndApplyCerts wait until the whole round ends.
        Jumbo.logSslPinningEvent(
            createEventBuilder(tag, EventKind.FETCH_CERT).apply {
                certFetchMechanism = CertFetchMechanism.BLOCKING
                this.networkEngineVariant = networkEngine
            }.build(), null
        )
        // Only one fetch per host at a time
        if (pendingHosts.contains(host)) {
            // Counts down on the early return too, so a caller waiting on the latch is released
            // whichever path runs.
            countDownLatch.countDown()
            return
        }
        pendingHosts.add(host)
        var certified = false
        val client: PinningService = RetrofitHelper.createService(PinningService::class.java, tag)

        val jobs: MutableList<Deferred<Unit?>> = ArrayList()

        runBlocking {
            // Reopens the gate so the first response of this round can apply.
            fetchInProgress.set(false)
            jobs.plusAssign(
                async {

                    try {
                        // Each of the three jobs calls a different cert endpoint in the same way.
                        // Exceptions are logged and swallowed inside the job, so one failing
                        // endpoint does not fail awaitAll.
                        val sslPinningResponseForPrimary = client.getSSLPinningResponseForCert1()
                        PinningHelper.fetchAndApplyCerts(
                            sslPinningResponseForPrimary,
                            tag,
                            ProcessedCertVariant.CERT1_API,
                            networkEngine,
                            flowType
                        )
                        // Runs after fetchAndApplyCerts returns, even if the gate skipped this
                        // response. So certified means at least one call returned without an
                        // exception.
                        failedUrls.clear()
                        certified = true
                    } catch (e: Exception) {
                        NetworkConfigHolder.communicator?.logAndPrintException(e)
                    }
                })
            jobs.plusAssign(
                async {

                    try {
                        val sslPinningResponseForPrimary = client.getSSLPinningResponseForCert2()
                        PinningHelper.fetchAndApplyCerts(
                            sslPinningResponseForPrimary,
                            tag,
                            ProcessedCertVariant.CERT2_API,
                            networkEngine,
                            flowType
                        )
                        failedUrls.clear()
                        certified = true
                    } catch (e: Exception) {
                        NetworkConfigHolder.communicator?.logAndPrintException(e)
                    }
                })
            jobs.plusAssign(
                async {

                    try {
                        val sslPinningResponseForPrimary = client.getSSLPinningResponseForCert3()
                        PinningHelper.fetchAndApplyCerts(
                            sslPinningResponseForPrimary,
                            tag,
                            ProcessedCertVariant.CERT3_API,
                            networkEngine,
                            flowType
                        )
                        failedUrls.clear()
                        certified = true
                    } catch (e: Exception) {
                        NetworkConfigHolder.communicator?.logAndPrintException(e)
                    }
                })

            try {
                jobs.awaitAll()
                fetchInProgress.set(false)
                // Reached only when all three jobs threw. It logs the reinit as failed because of
                // the cert API.
                if (!certified) {
                    val event = createEventBuilder(tag, EventKind.RE_INIT_CLIENT_FAILED)
                    event.pinningMechanism = flowType
                    event.reInitFailureReason = "Cert Api Failure"
                    Jumbo.logSslPinningEvent(event.build(), null)
                }
            } catch (e: Exception) {
                NetworkConfigHolder.communicator?.logAndPrintException(e)
            }
            // Sits after the try/catch, so the host is released even when awaitAll throws.
            pendingHosts.remove(host)
        }

        // Releases the waiting caller after the whole round has finished.
        countDownLatch.countDown()
    }

    @Synchronized
    fun fetchAndApplyCerts(
        response: SSLPinningResponse?,
        tag: String,
        processedCertVariant: ProcessedCertVariant,
        networkEngineVariant: ClientEngine,
        pinningMechanism: FlowType
    ) {

        // Only one cert API should be called at a time
        if (fetchInProgress.compareAndSet(false, true)) {
            // Only the caller that switches the gate from false to true reaches this point, and
            // the others return without doing anything.
            Jumbo.logSslPinningEvent(
                createEventBuilder(tag, EventKind.FETCH_CERT).apply {
                    this.processedCertVariant = processedCertVariant
                    this.networkEngineVariant = networkEngineVariant
                    this.pinningMechanism = pinningMechanism
                }.build(), null
            )
            // A null response skips the config update, but the clients are still reinitialized.
            response?.let { PinningHelper.applyPinningResponse(it) }

            reinitInProgress.set(true)

            // Rebuilds or re-pins every service client through the chosen flow while
            // reinitInProgress is true.
            PinningHelper.reinitClients(tag, pinningMechanism)
            reinitInProgress.set(false)
        }
    }


}
