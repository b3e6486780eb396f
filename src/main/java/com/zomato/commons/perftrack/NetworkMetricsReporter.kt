/*
 * Turns a failed call's exception into a numeric code and an event label inside a synthetic OkHttp
 * response, and reports metrics for finished calls. buildErrorResponse sorts the exception by
 * nested type checks, serializes an ErrorBody with the stack trace into the response message, and
 * builds a Response carrying that code. reportRequestMetric reads the CallMetric stored under the
 * full URL string in NetworkClientFactory.callMetrics and removes it, so each entry is used once.
 * It may send cache analytics, then builds an AppRequestMetric from request, response, connection
 * and device data and sends it through Jumbo.
 */
package com.zomato.commons.perftrack

import android.os.Build
import android.util.Log
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.commons.helpers.PackageHelpers
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkClientFactory
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkInitializer
import com.zomato.commons.network.models.CallMetric
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.commons.network.utils.NetworkUtils
import java.io.IOException
import java.io.InterruptedIOException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import org.apache.http.conn.ConnectTimeoutException

/**
 * NetworkMetricsReporter:
 *
 * Used to log metrics associated with an ongoing network call and to figure out
 * the exception type for any failed network call.
 */

object NetworkMetricsReporter {


    /**
     * Order of checks matters because subclasses are tested inside their parent's branch before
     * the parent's generic code, so the most specific match wins; the returned Response never
     * comes from a server.
     */
    fun buildErrorResponse(
        e: Exception,
        request: Request,
        protocol: Protocol?,
        tag: String
    ): Response {
        // Stays 0 only if classification or serialization throws, because the catch block resets
        // it.
        var customErrorCode = 0
        var customErrorEvent: String
        var returnedMessage: String
        try {
            customErrorEvent =
                if (e is InterruptedIOException) {
                    if (e is SocketTimeoutException) {
                        // SocketTimeoutException extends InterruptedIOException, so a read timeout
                        // lands here with code 1007 rather than the generic 1009.
                        customErrorCode = 1007
                        "InterruptedIOException-SocketTimeoutException"
                    } else if (e is ConnectTimeoutException) {
                        customErrorCode = 1008
                        "InterruptedIOException-ConnectTimeoutException"
                    } else {
                        // The simple class name is appended with no separator, so a plain
                        // InterruptedIOException yields an event ending in
                        // "RemoteTimeoutExceptionInterruptedIOException".
                        customErrorCode = 1009
                        "InterruptedIOException-RemoteTimeoutException" + e.javaClass.simpleName
                    }
                } else if (e is SocketException) {
                    // NoRouteToHostException, ConnectException and PortUnreachableException all
                    // extend SocketException, so they must be told apart here; any other
                    // SocketException gets 1013.
                    if (e is NoRouteToHostException) {
                        customErrorCode = 1010
                        "SocketException-NoRouteToHostException"
                    } else if (e is java.net.ConnectException) {
                        customErrorCode = 1011
                        "SocketException-ConnectException"
                    } else if (e is PortUnreachableException) {
                        customErrorCode = 1012
                        "SocketException-PortUnreachableException"
                    } else {
                        customErrorCode = 1013
                        "SocketException-BindSocketException"
                    }
                } else if (e is SSLException) {
                    // Handshake, peer and key failures get codes 1014 to 1016; every other
                    // SSLException falls through to 1017.
                    if (e is SSLHandshakeException) {
                        customErrorCode = 1014
                        "SSLException-SSLHandshakeException"
                    } else if (e is SSLPeerUnverifiedException) {
                        customErrorCode = 1015
                        "SSLException-SSLPeerUnverifiedException"
                    } else if (e is SSLKeyException) {
                        customErrorCode = 1016
                        "SSLException-SSLKeyException"
                    } else {
                        customErrorCode = 1017
                        "SSLException-ProtocolTimeoutException"
                    }
                } else if (e is StreamResetException) {
                    // OkHttp's StreamResetException is itself an IOException, so it is tested
                    // before the generic IOException branch; otherwise it would get 1019.
                    customErrorCode = 1018
                    "StreamResetException"
                } else if (e is IOException) {
                    // a. ConnectionShutdownException or other IOException
                    customErrorCode = 1019
                    "IOException"
                } else if (e is ConnectionShutdownException) {
                    // b. ConnectionShutdownException
                    customErrorCode = 1020
                    "ConnectionShutdownException"
                } else if (e is android.os.NetworkOnMainThreadException) {
                    customErrorCode = 1021
                    "NetworkOnMainThreadException"
                } else if (e is java.net.UnknownHostException || e is CancellationException) {
                    // Uses only the exception's simple class name as the event, with no message or
                    // URL.
                    customErrorCode = 1999
                    e.javaClass.simpleName
                } else {
                    customErrorCode = 1998
                    "Error : "
                        .plus(e.javaClass.simpleName)
                        .plus(" - ")
                        .plus(e.message)
                        .plus(" in ")
                        .plus(request.url)
                }

            // The ErrorBody JSON, holding the event label and the full stack trace, becomes the
            // response's status message.
            val gson = BaseGsonParser.getGson(NetworkScope.APP, tag)
            returnedMessage = gson.toJson(
                ErrorBody(
                    customErrorEvent,
                    Log.getStackTraceString(e)
                )
            )
        } catch (e1: Throwable) {
            // If building the event or JSON throws, the secondary error is logged and described
            // instead, with code 0.
            NetworkConfigHolder.logger?.logAndPrintException(e1)
            customErrorCode = 0
            returnedMessage = BaseGsonParser.getGson(
                NetworkScope.APP,
                tag
            ).toJson(ErrorBody(e1.javaClass.simpleName, Log.getStackTraceString(e1)))
        }
        // OkHttp's builder rejects negative codes, and every code here is 0 or higher; a null
        // protocol defaults to HTTP/1.1, and the body is the exception's toString in braces with
        // no media type.
        return Response.Builder()
            .request(request)
            .protocol(protocol ?: Protocol.HTTP_1_1)
            .message(returnedMessage)
            .code(customErrorCode)
            .body(("{" + e + "}").toResponseBody(null))
            .build()
    }

    /**
     * Reading request or response body lengths may throw IOException, which is passed on to the
     * caller.
     */
    @Throws(IOException::class)
    fun reportRequestMetric(
        request: Request,
        response: Response,
        chain: RealInterceptorChain,
        failedResponseReason: String?,
        tag: String
    ) {
        // Used to log request & response details of a finished call
        val logger = NetworkConfigHolder.logger
        val url = request.url
        // Excluded hosts are skipped entirely, so their callMetrics entry is neither read nor
        // removed.
        if (!NetworkUtils.isHostExcludedFromMetrics(url.host)) {
            // Wall-clock round trip from OkHttp's timestamps, e.g. sent at 1000 and received at
            // 1250 gives 250 ms.
            val totalCallTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
            val callMetrics = NetworkClientFactory.callMetrics
            val key = url.toString()

            // When no entry exists for this URL, connect and resolve times default to 0, the IP to
            // an empty string and the connection state to REUSED.
            val connectDnsMetric: CallMetric? = callMetrics[key]
            // Removed right after reading so the shared map does not keep one entry per finished
            // URL.
            callMetrics.remove(key)

            // Log akamai cache impression
            val akamaiCachable = response.header("X-Check-Cacheable")
            // Cache analytics are sent only when the header equals "YES" ignoring case; absent
            // headers are passed through as null.
            if (akamaiCachable != null &&
                akamaiCachable.equals("YES", ignoreCase = true)
            ) {
                val bannerAnalyticsData = BannerAnalyticsData.newBuilder()
                bannerAnalyticsData.type = "AkamaiCacheInfo"
                bannerAnalyticsData.key = key
                bannerAnalyticsData.setXCache(response.header("X-Cache"))
                bannerAnalyticsData.akamaiCacheStatus = response.header("Akamai-Cache-Status")
                bannerAnalyticsData.cacheable = akamaiCachable
                Jumbo.sendBannerAnalytics(bannerAnalyticsData.build())
            }

            // Missing headers become empty strings and missing bodies size 0; OkHttp's
            // contentLength can also be -1 when the length is unknown.
            // NetworkInitializer.appContext must be set before this runs, or the !! throws.
            val appRequestMetric = AppRequestMetric.Builder()
                .userId(logger?.getMetricsUserId() ?: "")
                .deviceId(logger?.getMetricsDeviceId())
                .appVersion(logger?.getAppVersion())
                .deviceName(Build.MANUFACTURER + " " + Build.MODEL)
                .osVersion(Build.VERSION.SDK_INT.toString())
                .requestMethod(request.method)
                .requestSize(request.body?.contentLength() ?: 0L)
                .requestContentType(request.headers["Content-Type"] ?: "")
                .requestContentEncoding(request.headers["Content-Encoding"] ?: "")
                .requestAcceptEncoding(request.headers["Accept-Encoding"] ?: "")
                .protocol(chain.connection()?.protocol()?.name ?: "")
                .responseCode(response.code)
                .responseTime(totalCallTime)
                .responseContentType(response.header("Content-Type") ?: "")
                .responseContentEncoding(response.header("Content-Encoding") ?: "")
                .responseAcceptEncoding(response.header("Accept-Encoding") ?: "")
                .responseSize(response.body?.contentLength() ?: 0L)
                .tlsVersion(response.handshake?.tlsVersion?.name ?: "")
                .networkState(NetworkUtils.getNetworkState(NetworkInitializer.appContext!!))
                .networkInfo(NetworkUtils.getNetworkInfo(NetworkInitializer.appContext!!))
                .operatorType(NetworkUtils.getNetworkOperatorType())
                .appVersionCode(logger?.getAppVersionCode() ?: 0)
                .connectTime(connectDnsMetric?.connectTime ?: 0)
                .resolveTime(connectDnsMetric?.resolveTime ?: 0)
                .errorMessage(try {
                    // Only non-2xx responses get a message: the HTTP status message first, then
                    // NetworkUtils.getErrorMessage if non-empty, else an empty string.
                    if (!response.isSuccessful) {
                        response.message.takeIf { it.isNotEmpty() } ?: try {
                            NetworkUtils.getErrorMessage(response).takeIf { it.isNotEmpty() } ?: ""
                        } catch (e: Exception) {
                            // Falls back to the body object's toString when extracting the error
                            // message throws.
                            response.body.toString()
                        }
                    } else ""
                } catch (e: Throwable) {
                    // Any failure while building the message is logged and recorded as an empty
                    // string, so the metric is still sent.
                    NetworkConfigHolder.logger?.logAndPrintException(e)
                    ""
                })
                .ipAddress(connectDnsMetric?.ipAddress ?: "")
                .requestId(request.headers["X-Request-Id"] ?: response.header("x-gr-trace-id") ?: "")
                .akamaiRequestId(response.header("X-Akamai-Request-ID") ?: "")
                .amznTraceId(response.header("x-amzn-trace-id") ?: "")
                .cfRay(response.header("cf-ray") ?: "")
                .connectionState(connectDnsMetric?.connectionState ?: AppRequestMetric.ConnectionState.REUSED)
                .networkQuality(
                    NetworkUtils.getNetworkQuality(
                        NetworkInitializer.appContext!!
                    )
                )

            // Whether the response was served from cache
            appRequestMetric.isCachedResponse(response.header("Is-Cached-Response")?.toBoolean() ?: false)

            // Falls back to "unknown" when there is no logger or it returns null.
            appRequestMetric.serviceName(logger?.getServiceName(url) ?: "unknown")
            appRequestMetric.appName(PackageHelpers.getAppName("com.zomato", tag))
            appRequestMetric.failedResponseReason(failedResponseReason) // put failed response reason in metric.
            // Sent with the full URL string as its key, the same key used for the callMetrics
            // lookup.
            Jumbo.sendAppRequestMetric(appRequestMetric.build(), key)
        }
    }

}
