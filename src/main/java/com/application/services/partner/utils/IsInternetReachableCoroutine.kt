/*
 * Checks whether the internet is reachable by opening and closing a TCP connection to a fixed
 * address on port 53, on the IO dispatcher. Any failure sends a ping_dns_fail analytics event and
 * returns false.
 */
package com.application.services.partner.utils

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.PartnerNetworkCache
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun isInternetReachable(): Boolean = withContext(Dispatchers.IO) {
    try {
        // A caller can wait up to 15 seconds before getting false.
        val timeoutMs = 15000
        val sock = Socket()
        val socketAddress: SocketAddress = InetSocketAddress("8.8.8.8", 53)
        sock.connect(socketAddress, timeoutMs)
        sock.close()
        true
    } catch (e: Exception) {
        AnalyticsEvent(
            "ping_dns_fail",
            arrayOf(AppPreferences.PREF_RES_ID, PartnerNetworkCache.pendingKeys.joinToString())
        ).track()
        false
    }
}
