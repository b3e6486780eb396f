package com.zomato.karma.deviceInfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.net.NetworkInterface

/**
 * Sources for the network fields. The system managers are nullable, so any may be absent; each
 * read catches its own failure, reports it through errorCallback and falls back to a placeholder.
 */
class NetworkInfoCollector(
        val context: Context,
        val connectivityManager: ConnectivityManager?,
        val telephonyManager: TelephonyManager?,
        val wifiManager: WifiManager?,
        val errorCallback: ((DataCaptureErrorStates, String?) -> Unit)?) {

    /**
     * True when the active network carries a Wi-Fi transport; a missing manager or a failure
     * gives false.
     */
    fun isWifiConnected(): Boolean = try {
        connectivityManager?.run {
            getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } ?: false
    } catch (e: Exception) {
        errorCallback?.invoke(DataCaptureErrorStates.WIFI_FAILED, e.message)
        false
    }

    /**
     * Gateway of the Wi-Fi DHCP lease in dotted form, "UNKNOWN" when it cannot be read.
     */
    fun getGatewayAddress(): String = try {
        wifiManager?.dhcpInfo?.gateway?.let { formatIpv4(it) } ?: "UNKNOWN"
    } catch (e: Exception) {
        errorCallback?.invoke(DataCaptureErrorStates.GATEWAY_IP_FAILED, e.message)
        "UNKNOWN"
    }

    /**
     * Net mask of the Wi-Fi DHCP lease in dotted form, "UNKNOWN" when it cannot be read.
     */
    fun getSubnetMask(): String = try {
        wifiManager?.dhcpInfo?.netmask?.let { formatIpv4(it) } ?: "UNKNOWN"
    } catch (e: Exception) {
        errorCallback?.invoke(DataCaptureErrorStates.GATEWAY_IP_FAILED, e.message)
        "UNKNOWN"
    }

    /**
     * DNS servers of the active network, comma separated; "UNKNOWN" when none can be read.
     */
    fun getDnsServer(): String = try {
        connectivityManager?.run { getLinkProperties(activeNetwork) }
            ?.dnsServers
            ?.mapNotNull { it.hostAddress }
            ?.takeUnless { it.isEmpty() }
            ?.joinToString(",") ?: "UNKNOWN"
    } catch (e: Exception) {
        errorCallback?.invoke(DataCaptureErrorStates.GATEWAY_IP_FAILED, e.message)
        "UNKNOWN"
    }

    /**
     * The system HTTP proxy as host:port, "" when no proxy is set.
     */
    fun getProxyAddress(): String = try {
        val host = System.getProperty("http.proxyHost")
        if (host.isNullOrEmpty()) "" else "$host:${System.getProperty("http.proxyPort") ?: ""}"
    } catch (e: Exception) {
        errorCallback?.invoke(DataCaptureErrorStates.PROXY_FAILED, e.message)
        ""
    }

    /**
     * Hardware address of the wlan0 interface as colon separated hex, "UNKNOWN" when hidden or
     * unreadable.
     */
    fun getMacAddress(): String = try {
        NetworkInterface.getNetworkInterfaces().toList()
            .firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            ?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) }
            ?.takeUnless { it.isEmpty() } ?: "UNKNOWN"
    } catch (e: Exception) {
        errorCallback?.invoke(DataCaptureErrorStates.WIFI_MAC_FAILED, e.message)
        "UNKNOWN"
    }

    /**
     * DHCP addresses are little-endian ints, so the low byte is the first octet.
     */
    private fun formatIpv4(address: Int): String = String.format(
        "%d.%d.%d.%d",
        address and 0xff,
        address shr 8 and 0xff,
        address shr 16 and 0xff,
        address shr 24 and 0xff
    )
}
