package com.library.zomato.jumbo2

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.library.zomato.jumbo2.tables.ErrorLogEvent
import com.library.zomato.jumbo2.tables.SslPinningEvent
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Entry point of the analytics kit. Every event is turned into JSON, wrapped with the common header
 * of the JumboContext and written to the event cache, from which JCacheSyncManager sends it. Nothing
 * is recorded before init. Events are built off the calling thread.
 */
object Jumbo {

    private const val TAG = "Jumbo"

    @JvmField
    var context: JumboContext? = null

    /**
     * Told of every event written, with its table name and payload; the debug tool listens here.
     */
    @JvmField
    var eventListener: ((String, JSONObject) -> Unit)? = null

    /**
     * Seconds of background time after which a new session starts.
     */
    @JvmField
    var sessionTimeoutSeconds: Int = 0

    private val executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun init(jumboContext: JumboContext) {
        context = jumboContext
        jumboContext.getAppContext()?.let { JumboPreferenceManager.init(it) }
        // The cached events also leave on a schedule, whenever a network is connected.
        jumboContext.getAppContext()?.let {
            WorkManager.getInstance(it).enqueueUniquePeriodicWork(
                JumboDataSyncWorker.TAG, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(JumboDataSyncWorker::class.java, 15, TimeUnit.MINUTES)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build(),
            )
        }
    }

    @JvmStatic
    fun updateSessionTimeout(seconds: Int) {
        sessionTimeoutSeconds = seconds
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        context?.logAndPrintException(throwable) ?: Log.e(TAG, "Jumbo exception", throwable)
    }

    @JvmStatic
    fun reportError(throwable: Throwable) = logException(throwable)

    /**
     * Writes one event of the given table to the cache. flag is kept for the callers' signature.
     */
    @JvmStatic
    fun sendEvent(tableName: String, payload: JSONObject, url: String?, flag: Boolean) {
        val jumboContext = context ?: return
        executor.execute {
            try {
                val eventJson = JumboHelper.buildEventJson(tableName, url, payload)
                val header = JumboHelper.buildCommonParams(jumboContext)
                JumboEventManager.getInstance()
                    .insertEvent(JumboHelper.createEventWrapper(header, eventJson, jumboContext.getTrackingKey()))
                eventListener?.invoke(tableName, payload)
            } catch (e: Exception) {
                logException(e)
            }
        }
    }

    @JvmStatic
    fun logEvent(tableName: String, payload: JSONObject, url: String?, flag: Boolean) =
        sendEvent(tableName, payload, url, flag)

    @JvmStatic
    fun logEventFallback(tableName: String, payload: JSONObject, url: String?, flag: Boolean) =
        sendEvent(tableName, payload, url, flag)

    @JvmStatic
    fun track(tableName: String, payload: JSONObject, url: String?, flag: Boolean) =
        sendEvent(tableName, payload, url, flag)

    @JvmStatic
    fun postEvent(tableName: String, url: String?, values: Map<String, Any?>) =
        sendEvent(tableName, JSONObject(values), url, false)

    @JvmStatic
    fun trackToTable(tableName: String, url: String?, values: Map<String, Any?>) = postEvent(tableName, url, values)

    @JvmStatic
    fun trackScreen(screenName: String, url: String?, values: Map<String, Any?>?) {
        val payload = JSONObject(values ?: emptyMap<String, Any?>())
        payload.put("screen_name", screenName)
        sendEvent("screen_view", payload, url, false)
    }

    @JvmStatic
    fun sendEvent(data: BannerAnalyticsData) = sendEvent(data, null)

    @JvmStatic
    fun sendEvent(data: BannerAnalyticsData, url: String?) {
        try {
            sendEvent("jevent", JumboHelper.customEventToJson(data), url, false)
        } catch (e: Exception) {
            logException(e)
        }
    }

    @JvmStatic
    fun sendEvent(metric: AppPerfMetric, flag: Boolean) {
        try {
            sendEvent("app_performance_metrics", JumboHelper.perfMetricToJson(metric), null, flag)
        } catch (e: Exception) {
            logException(e)
        }
    }

    @JvmStatic
    fun logTableEvent(data: BannerAnalyticsData) = sendEvent(data)

    @JvmStatic
    fun sendBannerAnalytics(data: BannerAnalyticsData) = sendEvent(data)

    @JvmStatic
    fun logAnalyticsEvent(data: BannerAnalyticsData) = sendEvent(data)

    @JvmStatic
    fun logSslPinningEvent(event: SslPinningEvent, url: String?) {
        if (context?.shouldDisableSslPinningMetrics() == true) return
        try {
            sendEvent("ssl_pinning_events", JumboHelper.sslFailureToJson(event), url, false)
        } catch (e: Exception) {
            logException(e)
        }
    }

    @JvmStatic
    fun sendPinningEvent(event: SslPinningEvent, url: String?) = logSslPinningEvent(event, url)

    @JvmStatic
    fun sendErrorLog(event: ErrorLogEvent) {
        val payload = JSONObject()
        payload.put("error_name", event.errorName)
        payload.put("error_payload", event.errorPayload)
        sendEvent("error_log_events", payload, null, false)
    }

    @JvmStatic
    fun trackAppError(metric: AppErrorMetric, url: String?) {
        try {
            sendEvent("app_error_metrics", JumboHelper.errorMetricToJson(metric), url, false)
        } catch (e: Exception) {
            logException(e)
        }
    }

    @JvmStatic
    fun logRequestMetric(metric: AppRequestMetric, url: String?) {
        try {
            sendEvent("app_request_metrics", JumboHelper.requestMetricToJson(metric), url, false)
        } catch (e: Exception) {
            logException(e)
        }
    }

    @JvmStatic
    fun sendAppRequestMetric(metric: AppRequestMetric, url: String?) = logRequestMetric(metric, url)

    @JvmStatic
    fun track(metrics: AuthMetrics) {
        val jumboContext = context ?: return
        try {
            sendEvent("auth_metrics", JumboHelper.authMetricsToJson(metrics, jumboContext), null, false)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Sends an event of any of the kit's tables; other objects are ignored.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: Any?, url: String? = null) {
        when (event) {
            is BannerAnalyticsData -> sendEvent(event, url)
            is SslPinningEvent -> logSslPinningEvent(event, url)
            is AppErrorMetric -> trackAppError(event, url)
            is AppRequestMetric -> logRequestMetric(event, url)
            is AuthMetrics -> track(event)
            is ErrorLogEvent -> sendErrorLog(event)
        }
    }
}
