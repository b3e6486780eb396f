package com.zomato.commons.network.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.zomato.commons.helpers.ResourceUtils
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URLEncoder
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * Connectivity, host and query-string helpers shared by the network kit. Every reader of system
 * services swallows failures and answers with an empty or negative value.
 */
object NetworkUtils {

    private const val UNKNOWN = "unknown"

    private val EXCLUDED_HOSTS = listOf("clevertap", "branch.io", "appsflyer", "google-analytics", "crashlytics")

    private fun connectivityManager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun telephonyManager(context: Context): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    @SuppressLint("MissingPermission")
    private fun capabilities(context: Context): NetworkCapabilities? = try {
        connectivityManager(context)?.let { it.getNetworkCapabilities(it.activeNetwork) }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context? = ResourceUtils.getContext()): Boolean {
        context ?: return false
        return capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @JvmStatic
    fun checkNetworkStatus(): Boolean = isNetworkAvailable()

    /**
     * "wifi", "cellular", "ethernet", "none" or "unknown".
     */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val caps = capabilities(context) ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> UNKNOWN
        }
    }

    /**
     * "connected" when the active network has internet, otherwise "disconnected".
     */
    @JvmStatic
    fun getNetworkState(context: Context): String =
        if (isNetworkAvailable(context)) "connected" else "disconnected"

    @JvmStatic
    fun getNetworkInfo(context: Context): String = getNetworkType(context) + ":" + getNetworkSubtype(context)

    /**
     * The radio technology of a cellular network (for example "LTE"), else the network type.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getNetworkSubtype(context: Context): String {
        if (getNetworkType(context) != "cellular") return getNetworkType(context)
        return try {
            when (telephonyManager(context)?.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_NR -> "NR"
                TelephonyManager.NETWORK_TYPE_LTE -> "LTE"
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
                TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS -> "2G"
                else -> UNKNOWN
            }
        } catch (e: Exception) {
            UNKNOWN
        }
    }

    /**
     * Downstream bandwidth bucket of the active network: "poor", "moderate", "good" or "excellent".
     */
    @JvmStatic
    fun getNetworkQuality(context: Context): String {
        val kbps = capabilities(context)?.linkDownstreamBandwidthKbps ?: return UNKNOWN
        return when {
            kbps < 150 -> "poor"
            kbps < 550 -> "moderate"
            kbps < 2000 -> "good"
            else -> "excellent"
        }
    }

    @JvmStatic
    fun getNetworkOperator(context: Context): String = try {
        telephonyManager(context)?.networkOperatorName?.takeIf { it.isNotEmpty() } ?: UNKNOWN
    } catch (e: Exception) {
        UNKNOWN
    }

    @JvmStatic
    fun getCarrierName(context: Context): String = try {
        telephonyManager(context)?.simOperatorName?.takeIf { it.isNotEmpty() } ?: UNKNOWN
    } catch (e: Exception) {
        UNKNOWN
    }

    @JvmStatic
    fun getNetworkOperatorType(): String = try {
        getNetworkType(ResourceUtils.getContext())
    } catch (e: Exception) {
        UNKNOWN
    }

    @JvmStatic
    fun getIpAddress(): String = try {
        NetworkInterface.getNetworkInterfaces().toList()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * The query params sent with every call: the device language.
     */
    @JvmStatic
    fun getDefaultParams(): HashMap<String, String> = hashMapOf("lang" to Locale.getDefault().language)

    /**
     * The device language, sent in the X-App-Language header.
     */
    @JvmStatic
    fun getVersionString(): String = Locale.getDefault().language

    /**
     * The source part of the user agent, each field prefixed by '&'.
     */
    @JvmStatic
    fun getSourceParams(): String {
        val device = try {
            "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") +
                "&device_brand=" + URLEncoder.encode(Build.BRAND, "UTF-8") +
                "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: Exception) {
            ""
        }
        return "&source=android_market&version=" + Build.VERSION.RELEASE + device
    }

    @JvmStatic
    fun isCdnCall(host: String?): Boolean = host?.contains("cdn", ignoreCase = true) == true

    @JvmStatic
    fun isExcludedHost(host: String?): Boolean =
        host != null && EXCLUDED_HOSTS.any { host.contains(it, ignoreCase = true) }

    @JvmStatic
    fun isHostExcludedFromMetrics(host: String?): Boolean = isExcludedHost(host) || isCdnCall(host)

    /**
     * The certificate api is the one that serves the pinning certificates.
     */
    @JvmStatic
    fun isCertApiUrl(url: HttpUrl?): Boolean = url?.encodedPath?.contains("cert", ignoreCase = true) == true

    @JvmStatic
    fun isCertApiUrl(url: String?): Boolean = url?.contains("cert", ignoreCase = true) == true

    /**
     * CDN and certificate calls never retry through the pinning fallback.
     */
    @JvmStatic
    fun shouldSkipPinningFallback(url: String?): Boolean =
        isCertApiUrl(url) || isCdnCall(url?.let { Uri.parse(it).host })

    @JvmStatic
    fun getResponseBodyString(response: Response?): String = try {
        response?.peekBody(Long.MAX_VALUE)?.string() ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getErrorMessage(response: Response?): String = getResponseBodyString(response)

    /**
     * "a=1&b=2" to {a=1, b=2}; pairs without '=' get an empty value.
     */
    @JvmStatic
    fun queryStringToMap(query: String): Map<String, String> =
        query.split("&").filter { it.isNotEmpty() }.associate {
            val index = it.indexOf('=')
            if (index < 0) it to "" else it.substring(0, index) to it.substring(index + 1)
        }

    @JvmStatic
    fun appendQueryParams(url: String, params: Map<String, String>): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
