/*
 * Builds and caches OkHttp clients per tag from the settings NetworkConfigHolder returns for that
 * tag. initClients must run for a tag first. It sets currentTag and puts a plain client into
 * nonPinnedClients and a copy with call metrics and the disk cache into pinnedClients. Once per
 * tag it also puts a slimmer client into fallbackClients. Both main clients share the interceptor
 * chain from addInterceptors, which ends in configureTransport choosing a Cronet engine or
 * OkHttp's own stack, and the getters only read these maps, ending in TagInitializeException for a
 * tag not yet built.
 */
package com.zomato.commons.network

import com.google.net.cronet.okhttptransport.CronetInterceptor
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.ClientEngine
import com.library.zomato.jumbo2.tables.ErrorLogEvent
import com.library.zomato.jumbo2.tables.EventKind
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.events.AnalyticsEventType
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.cronet.CronetEngineManager
import com.zomato.commons.network.cronet.CronetRequestListener
import com.zomato.commons.network.interceptors.BrotliInterceptor
import com.zomato.commons.network.interceptors.CurlLoggerInterceptor
import com.zomato.commons.network.interceptors.PinningFallbackInterceptor
import com.zomato.commons.network.interceptors.RenewTokenInterceptor
import com.zomato.commons.network.interceptors.RequestHeaderInterceptor
import com.zomato.commons.network.interceptors.RetryInterceptor
import com.zomato.commons.network.metrics.interceptors.NetworkEventFirstInterceptor
import com.zomato.commons.network.metrics.interceptors.NetworkEventLastInterceptor
import com.zomato.commons.network.models.CallMetric
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.perftrack.NetworkEventInterceptor
import com.zomato.commons.perftrack.NetworkMetricsLogger
import okhttp3.Cache
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.security.KeyStore
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.chromium.net.ExperimentalCronetEngine
import org.chromium.net.CronetEngine

internal object NetworkClientFactory {
    /**
     * Keyed by tag and filled by initClients, where the value stored is the client carrying the
     * metrics event listener and the response cache.
     */
    internal val pinnedClients = HashMap<String, okhttp3.OkHttpClient>()
    internal val nonPinnedClients = HashMap<String, okhttp3.OkHttpClient>()
    /**
     * Filled once per tag; resetClient leaves entries here, so initClients returns before
     * rebuilding a fallback client that already exists.
     */
    internal val fallbackClients = HashMap<String, okhttp3.OkHttpClient>()
    var certificateStore: ClientCredentials? = null
    var logger: CommonsLogger? = null

    /**
     * Shared by the MetricsEventListener factories of every client this object builds; 50 is only
     * the starting capacity.
     */
    internal val callMetrics = HashMap<String, CallMetric>(50)
    /**
     * One instance is added to every client, so each configureLogging call sets the level seen by
     * all clients already holding it.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
    private var currentTag: String? = null
    private var responseCache: Cache? = null
    /**
     * Weak keys let an engine's entry go once the engine is no longer reachable; each value keeps
     * the listener with its executor so both can be removed and shut down together.
     */
    private val requestFinishedListeners = java.util.WeakHashMap<CronetEngine, Pair<CronetRequestListener, ExecutorService>>()
    fun getPinningClient(tag: String): okhttp3.OkHttpClient {
        // On a miss, an error log with the config map and the tag goes out first; getClient then
        // finds the same map empty and throws, unless the tag was built in between.
        return if (pinnedClients.containsKey(tag)) {
            pinnedClients[tag]!!
        } else {
            val errorLog = ErrorLogEvent.builder()
            errorLog.errorName = "TagInitializeException"
            errorLog.errorPayload = BaseGsonParser.toJson(NetworkConfigHolder.getConfigMap(), tag)
            Jumbo.sendErrorLog(errorLog.build())
            getClient(tag, true)
        }
    }

    fun getNonPinningClient(tag: String): okhttp3.OkHttpClient {
        return if (nonPinnedClients.containsKey(tag)) {
            nonPinnedClients[tag]!!
        } else {
            val errorLog = ErrorLogEvent.builder()
            errorLog.errorName = "TagInitializeException"
            errorLog.errorPayload = BaseGsonParser.toJson(NetworkConfigHolder.getConfigMap(), tag)
            Jumbo.sendErrorLog(errorLog.build())
            getClient(tag, false)
        }
    }

    fun getClient(tag: String, isPinning: Boolean): okhttp3.OkHttpClient {

        // A pending handshake failure makes this caller wait 200 ms and clears the flag, so later
        // calls pass straight through until the flag is set again.
        if (PinningHelper.handshakeException.get()) {
            Thread.sleep(200)
            PinningHelper.handshakeException.set(false)
        }
        if (isPinning && pinnedClients.containsKey(tag)) {
            return pinnedClients[tag]!!
        }

        if (!isPinning && nonPinnedClients.containsKey(tag)) {
            return nonPinnedClients[tag]!!
        }

        throw if (isPinning) {
            RetrofitHelper.TagInitializeException(
                "$tag has not been initialized for creating Pinning Client"
            )
        } else {
            RetrofitHelper.TagInitializeException("$tag has not been initialized for creating Non-Pinning Client")
        }
    }

    /**
     * The key is the prefix plus the tag, e.g. tag "main" reads "pinning_tag_enabledmain"; an
     * absent key counts as enabled.
     */
    internal fun isPinningEnabled(tag: String) = BasePreferencesManager.getBoolean(
        "pinning_tag_enabled" + tag,
        true
    )

    internal fun configureLogging(tag: String, builder: okhttp3.OkHttpClient.Builder) {

        if (NetworkConfigHolder.getConfig(tag).isLoggingEnabled) {
            // Values outside 0 to 3 leave the level as the last call set it, while the interceptor
            // is still added.
            when (NetworkConfigHolder.getConfig(tag).logLevel) {
                0 -> loggingInterceptor.level =
                    HttpLoggingInterceptor.Level.NONE
                1 -> loggingInterceptor.level =
                    HttpLoggingInterceptor.Level.BASIC
                2 -> loggingInterceptor.level =
                    HttpLoggingInterceptor.Level.HEADERS
                3 -> loggingInterceptor.level =
                    HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(loggingInterceptor)
        }
    }

    /**
     * Application interceptors run in the order added: metrics start, token renewal, headers, the
     * tag's custom ones, curl logging, Brotli, retry, metrics end, and last the transport one from
     * configureTransport. The lock is this object, the same monitor initClients takes.
     */
    @Synchronized
    private fun addInterceptors(tag: String, builder: okhttp3.OkHttpClient.Builder) {

        // Interceptors:
        builder.addInterceptor(NetworkEventFirstInterceptor())
        builder.addInterceptor(RenewTokenInterceptor())
        NetworkConfigHolder.logger?.registerTag(tag)
        builder.addInterceptor(
            RequestHeaderInterceptor(
                tag
            )
        )
        val customInterceptors = NetworkConfigHolder.getConfig(tag).interceptors
        if (!customInterceptors.isNullOrEmpty()) {
            for (i in customInterceptors.indices) {
                // Each entry must be an Interceptor; any other type makes this cast throw.
                builder.addInterceptor(customInterceptors[i] as Interceptor)
            }
        }

        if (NetworkConfigHolder.logger?.isCurlLoggingEnabled() == true) {
            AppDebugEventsTracking.builder().apply {
                this.eventType = AnalyticsEventType.API_CURL
                this.fields = mapOf(Pair("var1", "CURL_LOGGIN_ENABLED"))
            }.build()
            builder.addInterceptor(CurlLoggerInterceptor(tag))
        }

        builder.addInterceptor(BrotliInterceptor())
        NetworkConfigHolder.logger?.let {
            if (it.isRetryEnabled()) {
                // A missing count or delay from the logger becomes 0.
                builder.addInterceptor(
                    RetryInterceptor(
                        it.getRetryCount() ?: 0L, it.getRetryDelay() ?: 0L
                    )
                )
            }
        }
        builder.addInterceptor(NetworkEventLastInterceptor())
        configureTransport(builder, tag, isFallbackClient = false)
    }

    /**
     * Always returns false and the callers shown ignore the result; the logger, if set, gets one
     * report per call.
     */
    internal fun reportInitialization(tag: String): Boolean {
        logger?.reportNetworkInitialization()
        return false
    }

    @Synchronized
    private fun configureCache(builder: okhttp3.OkHttpClient.Builder) {
        try {
            // A null context throws here and lands in the catch, leaving the builder without a
            // cache, as it is when cacheDir is null.
            val context = AppContextHolder.context!!
            val cacheDirectory = context.cacheDir
            if (cacheDirectory != null) {
                val httpResponseCacheDirectory = File(cacheDirectory, "ConsumerHttpResponseCache")
                // 10 × 1024 × 1024 = 10,485,760 bytes.
                val cacheSize = 10L * 1024L * 1024L
                // The first successful call creates the cache; every later client reuses that one
                // instance on the same directory.
                val cache = responseCache ?: Cache(httpResponseCacheDirectory, cacheSize).also { responseCache = it }
                builder.cache(cache)
            }
        } catch (e: Exception) {
            NetworkConfigHolder.logger?.logAndPrintException(e)
        }
    }

    internal fun configureTls(tag: String, builder: okhttp3.OkHttpClient.Builder) {
        // Applies only when the tag asks for mutual TLS and certificateStore has been set;
        // otherwise the builder keeps its default socket factory.
        if (NetworkConfigHolder.getConfig(tag).isMutualTlsEnabled) {
            certificateStore?.let { store ->
                val clientKeyManager =
                    ClientKeyManager(store)
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates; the first X509 manager found serves both the context and OkHttp,
                // and first() throws if there is none.
                trustManagerFactory.init(null as KeyStore?)
                val trustManager = trustManagerFactory.trustManagers
                    .filterIsInstance<X509TrustManager>()
                    .first()
                // The client certificate comes from ClientKeyManager; passing null as the third
                // argument lets the platform choose the random source.
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(
                    arrayOf(clientKeyManager),
                    arrayOf(trustManager),
                    null
                )
                val factory = sslContext.socketFactory
                builder.sslSocketFactory(factory, trustManager)
            }
        }
    }

    private fun configureTransport(
        builder: okhttp3.OkHttpClient.Builder,
        tag: String,
        isFallbackClient: Boolean
    ) {
        // Clients set up with a client certificate use neither Cronet nor pinning
        if (NetworkConfigHolder.getConfig(tag).isMutualTlsEnabled) return

        reportInitialization(tag)
        // Null until initClients has set currentTag, in which case the request listener below gets
        // no metrics logger.
        val metricsLogger = currentTag?.let { currentTagForPerfTrack ->
            NetworkMetricsLogger(
                currentTagForPerfTrack,
                logger
            )
        }

        // Example: pinning on, Cronet allowed, main client gives a new pinning engine on every
        // call; a fallback client with Cronet allowed gives the shared provider engine; Cronet
        // disabled gives null, so the OkHttp branch below runs.
        val engine: CronetEngine? = when {
            isPinningEnabled(tag) && isCronetAllowed() && !isFallbackClient -> {
                val engineManager = CronetEngineManager[tag]
                val isEngineCreated = try {
                    val context = AppContextHolder.context!!
                    engineManager.setEngineVariant("pinning")
                    engineManager.pinningEngine = engineManager.createEngineBuilder(context, null).build()
                    CronetEngineManager.logEngineCreation(
                        tag,
                        true,
                        null,
                        ClientEngine.CRONET_ENGINE_WITH_PINNING
                    )
                    true
                } catch (e: Exception) {
                    CronetEngineManager.logEngineCreation(
                        tag,
                        false,
                        e.message,
                        ClientEngine.CRONET_ENGINE_WITH_PINNING
                    )
                    NetworkConfigHolder.logger?.logAndPrintException(e)
                    false
                }
                // A failed build yields null, which sends a pinning-enabled main client to the
                // OkHttp pinning path below rather than to the provider engine.
                if (isEngineCreated) CronetEngineManager[tag].pinningEngine else null
            }
            isCronetAllowed() -> {
                CronetEngineManager[tag].cronetEngineProvider
            }
            else -> {
                null
            }
        }

        engine?.let {
            // Request-finished listeners need the experimental engine type. Each call replaces the
            // listener and executor registered earlier on the same engine.
            if (it is ExperimentalCronetEngine) {
                synchronized(requestFinishedListeners) {
                    requestFinishedListeners.remove(it)?.let { (oldListener, oldExecutor) ->
                        it.removeRequestFinishedListener(oldListener)
                        oldExecutor.shutdown()
                    }
                    val executor = Executors.newSingleThreadExecutor()
                    val requestFinishedListener = CronetRequestListener(metricsLogger, executor)
                    it.addRequestFinishedListener(requestFinishedListener)
                    requestFinishedListeners[it] = Pair(requestFinishedListener, executor)
                }
            }
            // Added after every other application interceptor, so it carries out the request once
            // the rest of the chain has run.
            builder.addInterceptor(CronetInterceptor.newBuilder(it).build())
        } ?: run {
            // Fallback clients and tags with pinning off keep OkHttp's default transport with no
            // pinner.
            if (isFallbackClient || !isPinningEnabled(tag)) {
                return
            }

            val pinner = okhttp3.CertificatePinner.Builder().build()
            builder.certificatePinner(pinner)
            val pinningEvent = PinningHelper.createEventBuilder(tag, EventKind.PINNING_SUCCESS).apply {
                networkEngineVariant = ClientEngine.OKHTTP_ENGINE_WITH_PINNING
            }.build()
            Jumbo.sendPinningEvent(pinningEvent, null)
            // Takes the last application-interceptor slot, the place the Cronet interceptor holds
            // in the other branch.
            builder.addInterceptor(PinningFallbackInterceptor(tag))
        }
    }

    /**
     * Drops the cached clients of a tag and builds them again.
     */
    fun resetClient(tag: String) {
        pinnedClients.remove(tag)
        nonPinnedClients.remove(tag)
        // fallbackClients is not cleared, so the fallback client built earlier stays in place.
        initClients(tag)
    }

    /**
     * The client that Retrofit calls of a tag go through: the pinned one.
     */
    fun getCallFactory(tag: String): okhttp3.OkHttpClient = getPinningClient(tag)

    internal fun isCronetAllowed(): Boolean {
        // A missing logger or a null answer counts as allowed.
        return (NetworkConfigHolder.logger?.isCronetDisabled()?.not()) ?: true // true is default value
    }

    fun initClients(tag: String) {
        // Read by configureTransport to build the metrics logger, so it must be set first; it
        // holds only the most recently initialized tag, shared by all tags.
        this.currentTag = tag

        // non-pinning client builder:
        val builderNonPinning = okhttp3.OkHttpClient.Builder()

        builderNonPinning.apply {
            this.retryOnConnectionFailure(NetworkConfigHolder.logger?.shouldRetryOnConnectionFailure() ?: false)
            // All four timeouts are read as whole seconds; in OkHttp 0 means no timeout.
            this.callTimeout(NetworkConfigHolder.getConfig(tag).callTimeout.toLong(), TimeUnit.SECONDS)
            this.connectTimeout(NetworkConfigHolder.getConfig(tag).connectTimeout.toLong(), TimeUnit.SECONDS)
            this.readTimeout(NetworkConfigHolder.getConfig(tag).readTimeout.toLong(), TimeUnit.SECONDS)
            this.writeTimeout(NetworkConfigHolder.getConfig(tag).writeTimeout.toLong(), TimeUnit.SECONDS)

            NetworkConfigHolder.getConfig(tag).authenticator?.let {
                this.authenticator(it)
            }
        }

        configureLogging(tag, builderNonPinning)

        if (NetworkConfigHolder.getConfig(tag).isCookieEnabled) {
            val cookieJar: CookieJarImpl =
                if (NetworkConfigHolder.getConfig(tag).cookieName == null || NetworkConfigHolder.getConfig(tag).cookieValue == null) {
                    CookieJarImpl(null)
                } else {
                    val consumerCookie: Cookie =
                        Cookie.Builder().domain("app.example").path("/").name(
                            NetworkConfigHolder.getConfig(tag).cookieName!!
                        ).value(
                            NetworkConfigHolder.getConfig(tag).cookieValue!!
                        ).build()

                    CookieJarImpl(consumerCookie)
                }
            builderNonPinning.cookieJar(cookieJar)
        }

        val clientList = ArrayList<okhttp3.OkHttpClient>()

        configureTls(tag, builderNonPinning)

        synchronized(this) {

            val metricsInterceptorFirst = NetworkEventInterceptor(tag, logger)
            // The metrics network interceptor goes in before the tag's own network interceptors,
            // and null entries from safeGet are skipped.
            builderNonPinning.addNetworkInterceptor(metricsInterceptorFirst)
            NetworkConfigHolder.getConfig(tag).networkInterceptors?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    null
                }
            }?.let {
                (0 until it.size).forEach { index ->
                    val networkInterceptor = ListUtils2.safeGet(index, it) as Interceptor?
                    networkInterceptor?.let { networkInterceptor ->
                        builderNonPinning.addNetworkInterceptor(
                            networkInterceptor
                        )
                    }
                }
            }
        }

        // Adds the application interceptors and the transport choice to the same builder, so both
        // clients built below carry them.
        addInterceptors(tag, builderNonPinning)

        reportInitialization(tag)
        val nonPinningClient = builderNonPinning.build()
        // newBuilder copies this client's settings and interceptors; only the event listener
        // factory and the cache are added on top.
        val metricsClientBuilder = nonPinningClient.newBuilder()
        reportInitialization(tag)
        metricsClientBuilder.eventListenerFactory(
            MetricsEventListener.factory(
                callMetrics
            )
        )
        configureCache(metricsClientBuilder)
        val metricsClient = metricsClientBuilder.build()

        // Index 0, the metrics client, is stored as the pinned client and index 1 as the
        // non-pinned one.
        clientList.add(metricsClient)
        clientList.add(nonPinningClient)

        pinnedClients[tag] = clientList[0]
        nonPinnedClients[tag] = clientList[1]

        // Fallback Client Builder
        if (fallbackClients.containsKey(tag)) return
        // Gets the timeouts, logging, metrics, Brotli and retry, but no authenticator, token
        // renewal, header, custom or cookie handling and no TLS client certificate.
        val builderFallbackClient = okhttp3.OkHttpClient.Builder()

        builderFallbackClient.apply {
            retryOnConnectionFailure(
                NetworkConfigHolder.logger?.shouldRetryOnConnectionFailure()
                    ?: false
            )
            callTimeout(NetworkConfigHolder.getConfig(tag).callTimeout.toLong(), TimeUnit.SECONDS)
            connectTimeout(NetworkConfigHolder.getConfig(tag).connectTimeout.toLong(), TimeUnit.SECONDS)
            readTimeout(NetworkConfigHolder.getConfig(tag).readTimeout.toLong(), TimeUnit.SECONDS)
            writeTimeout(NetworkConfigHolder.getConfig(tag).writeTimeout.toLong(), TimeUnit.SECONDS)
        }

        configureLogging(tag, builderFallbackClient)
        // ----- Interceptors ------
        val metricsInterceptorFirst = NetworkEventInterceptor(tag, logger)
        builderFallbackClient.addNetworkInterceptor(metricsInterceptorFirst)
        builderFallbackClient.addInterceptor(BrotliInterceptor())
        NetworkConfigHolder.logger?.let {
            if (it.isRetryEnabled()) {
                builderFallbackClient.addInterceptor(
                    RetryInterceptor(
                        it.getRetryCount() ?: 0L, it.getRetryDelay() ?: 0L
                    )
                )
            }
        }
        // With isFallbackClient true this never builds a pinning engine or adds a pinner: it uses
        // the provider engine when Cronet is allowed, else plain OkHttp.
        configureTransport(builderFallbackClient, tag, isFallbackClient = true)

        // Metrics Builder
        builderFallbackClient.eventListenerFactory(
            MetricsEventListener.factory(
                callMetrics
            )
        )

        configureCache(builderFallbackClient)
        fallbackClients[tag] = builderFallbackClient.build()
    }
}
