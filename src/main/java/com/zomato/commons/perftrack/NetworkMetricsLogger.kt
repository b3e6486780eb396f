/*
 * Builds request metrics and cache-info events for Jumbo from OkHttp requests and responses,
 * adding timing from Cronet's RequestFinishedInfo. recordResponse caches each non-CDN request and
 * response in a concurrent map keyed by URL, along with an error message for failures.
 * logRequestMetric skips CDN hosts. It logs an AkamaiCacheInfo row when the response marks itself
 * cacheable. It then assembles an AppRequestMetric from CommonsLogger app details, device and
 * network state, headers and timings. NetworkInitializer.appContext must be set before
 * logRequestMetric runs, because it is force-unwrapped.
 */
package com.zomato.commons.perftrack

import android.os.Build
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.helpers.PackageHelpers
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Request
import okhttp3.Response
import org.chromium.net.RequestFinishedInfo
import org.json.JSONObject

/**
 * Builds and fires AppRequestMetric / BannerAnalyticsData entries via Jumbo.
 */
class NetworkMetricsLogger(
    val tag: String,
    val commonsHandler: CommonsLogger?
) {
    companion object {
        const val FAILURE_TAG = "AppAPIFailure"
        const val MESSAGE_KEY = "message"
        const val PACKAGE_PREFIX = "com.zomato"
        const val CACHE_INFO_TAG = "AkamaiCacheInfo"
    }

    /**
     * The 50 is only an initial capacity, not a limit. Because keys are full URL strings, a later
     * response for the same URL replaces the earlier entry.
     */
    val responseCache = ConcurrentHashMap<String, RequestResponseWrapper>(50)

    /**
     * Stores the request, the response and, for unsuccessful responses, the extracted error message,
     * keyed by URL. CDN calls are skipped.
     */
    fun recordResponse(request: Request, response: Response) {
        val url = request.url
        if (NetworkUtils.isCdnCall(url.host)) return

        // A response counts as successful only if it is both successful and has a body, so a 200
        // with no body still gets an error message extracted.
        val isSuccessful: Boolean = response.isSuccessful && response.body != null
        val error: String? = if (!isSuccessful) extractErrorMessage(response) else null
        responseCache[url.toString()] = RequestResponseWrapper(request, response, error)
    }

    /**
     * Safely extracts a human-readable error message from a failed response.
     */
    fun extractErrorMessage(response: Response): String {
        return try {
            val errorString = NetworkUtils.getResponseBodyString(response)
            // An empty body gives an empty message. Otherwise the JSON "message" field is used, or
            // an empty string if that key is absent; for example, {"message":"Bad token"} gives
            // "Bad token". A body that is not a JSON object throws and falls back to the body's
            // toString.
            if (errorString.isEmpty()) "" else JSONObject(errorString).optString(MESSAGE_KEY)
        } catch (_: Exception) {
            response.body.toString()
        }
    }

    /**
     * Builds and fires the metric to Jumbo.
     */
    fun logRequestMetric(
        info: RequestFinishedInfo,
        request: Request,
        response: Response,
        failureReason: String?,
        lifecycle: String?
    ) {
        val url = request.url

        if (NetworkUtils.isCdnCall(url.host)) return

        // The header is compared case-insensitively, so "yes" also matches; a missing header never
        // triggers the cache row.
        if (response.header("X-Check-Cacheable")?.equals("YES", ignoreCase = true) == true) {
            val analyticsData: BannerAnalyticsData = BannerAnalyticsData.builder()
                .eventName(CACHE_INFO_TAG)
                .url(url.toString())
                .statusInfo(response.header("X-Cache"))
                .detailInfo(response.header("Akamai-Cache-Status"))
                .extraInfo(response.header("X-Check-Cacheable"))
                .build()
            Jumbo.logTableEvent(analyticsData)
        }

        // totalTimeMs uses Cronet's total unless it is null or zero, and otherwise falls back to
        // OkHttp's timestamps. For example, a zero Cronet value with a request sent at 1000 and a
        // response received at 1250 gives 250. Connect and DNS times are end minus start, with a
        // missing start counted as 0 and a missing end giving 0. requestId prefers the request's
        // X-Request-Id over the response's x-gr-trace-id. Body sizes default to 0 when there is no
        // body.
        val metric: AppRequestMetric = AppRequestMetric.Builder()
            .appIdentifier(commonsHandler?.getAppIdentifier() ?: "")
            .apply { commonsHandler?.getAppSource()?.let { appSource(it) } }
            .apply { commonsHandler?.getAppVersion()?.let { appVersion(it) } }
            .deviceName(Build.MANUFACTURER + " " + Build.MODEL)
            .osVersion(Build.VERSION.SDK_INT.toString())
            .requestMethod(request.method)
            .requestSize(request.body?.contentLength() ?: 0L)
            .requestContentType(request.headers["Content-Type"] ?: "")
            .requestContentEncoding(request.headers["Content-Encoding"] ?: "")
            .requestAcceptEncoding(request.headers["Accept-Encoding"] ?: "")
            .failureReason(failureReason ?: "")
            .statusCode(response.code)
            .totalTimeMs(info.metrics?.totalTimeMs?.toLong()?.takeIf { it != 0L } ?: (response.receivedResponseAtMillis - response.sentRequestAtMillis))
            .responseContentType(response.header("Content-Type") ?: "")
            .responseContentEncoding(response.header("Content-Encoding") ?: "")
            .responseAcceptEncoding(response.header("Accept-Encoding") ?: "")
            .responseSize(response.body?.contentLength() ?: 0L)
            .tlsVersion(response.handshake?.tlsVersion?.name ?: "")
            .networkState(NetworkUtils.getNetworkState(NetworkInitializer.appContext!!))
            .networkType(NetworkUtils.getNetworkType(NetworkInitializer.appContext!!))
            .networkOperatorType(NetworkUtils.getNetworkOperatorType())
            .appVersionCode(commonsHandler?.getAppVersionCode() ?: 0)
            .connectTimeMs(info.metrics?.connectEnd?.let { it.time - (info.metrics?.connectStart?.time ?: 0L) } ?: 0L)
            .dnsTimeMs(info.metrics?.dnsEnd?.let { it.time - (info.metrics?.dnsStart?.time ?: 0L) } ?: 0L)
            .errorMessage(if (!response.isSuccessful) response.message else "")
            .requestId(request.headers["X-Request-Id"] ?: response.header("x-gr-trace-id") ?: "")
            .akamaiRequestId(response.header("X-Akamai-Request-ID") ?: "")
            .amznTraceId(response.header("x-amzn-trace-id") ?: "")
            .cfRay(response.header("cf-ray") ?: "")
            .connectionState(
                when {
                    // A failed finish takes priority over socket reuse; otherwise a reused socket
                    // gives REUSED and anything else gives ESTABLISHED.
                    info.finishedReason == RequestFinishedInfo.FAILED -> AppRequestMetric.ConnectionState.FAILED
                    info.metrics.socketReused -> AppRequestMetric.ConnectionState.REUSED
                    else -> AppRequestMetric.ConnectionState.ESTABLISHED
                }
            )
            .networkQuality(NetworkUtils.getNetworkQuality(NetworkInitializer.appContext!!))
            .isCachedResponse(response.header("Is-Cached-Response")?.toBoolean() ?: false)
            .serviceName(commonsHandler?.getServiceName(url) ?: "unknown")
            .packageTag(PackageHelpers.getPackageTag(PACKAGE_PREFIX, tag))
            .lifecycle(lifecycle)
            .build()

        Jumbo.logRequestMetric(metric, url.toString())
    }
}
