/*
 * Times DNS resolution and TCP connection for one OkHttp call and writes the results into a shared
 * map of CallMetric entries. Each start event stores a timestamp in the same field that the
 * matching end event later replaces with elapsed milliseconds, so start must come before end for a
 * meaningful value. Every write goes through runIfNotSkipped. It drops calls to excluded hosts and
 * holds the map's own lock while the task runs, because listeners of concurrent calls share one
 * plain HashMap.
 */
package com.zomato.commons.network

import com.zomato.commons.network.models.CallMetric
import com.zomato.commons.network.utils.NetworkUtils
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.HashMap
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol

/**
 * The map is keyed by callKey, so calls sharing a full URL share one entry and overwrite each
 * other's timings.
 */
class MetricsEventListener
(val metrics: HashMap<String, CallMetric>,val callKey: String) : EventListener() {

    // The host check uses the request URL of the call this listener observes. The lock object is
    // the metrics map itself, so every listener built from the same map serialises on it.
    fun Call.runIfNotSkipped(action: () -> Unit) {
        if (!NetworkUtils.isExcludedHost(request().url.host)) {
            synchronized(metrics) { action.invoke() }
        }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        call.runIfNotSkipped(ConnectEndTask(this))
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        call.runIfNotSkipped(ConnectFailedTask(this))

    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        call.runIfNotSkipped(ConnectStartTask(this))
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        call.runIfNotSkipped {
            val resolveEndTime = System.currentTimeMillis()
            // Example: dnsStart stored 5000 and dnsEnd runs at 5040, giving resolveTime 40. A
            // missing entry falls back to a fresh clock read, giving about zero.
            val resolveTime = resolveEndTime - (metrics[callKey]?.resolveTime ?: System.currentTimeMillis())
            if (metrics.containsKey(callKey)) {
                metrics[callKey]?.resolveTime = resolveTime
                // Only the first resolved address is kept as ipAddress.
                metrics[callKey]?.ipAddress = inetAddressList[0].hostAddress
            } else {
                metrics[callKey] =
                    CallMetric(resolveTime = resolveTime, ipAddress = inetAddressList[0].hostAddress)
            }
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        call.runIfNotSkipped {
            val resolveStartTime = System.currentTimeMillis()
            if (metrics.containsKey(callKey)) {
                metrics[callKey]?.resolveTime = resolveStartTime
            } else {
                metrics[callKey] = CallMetric(resolveTime = resolveStartTime)
            }
        }
    }

    companion object {
        /**
         * One listener per call, keyed by the call's full url, all writing into metrics.
         */
        @JvmStatic
        fun factory(metrics: HashMap<String, CallMetric>): EventListener.Factory =
            EventListener.Factory { call -> MetricsEventListener(metrics, call.request().url.toString()) }
    }
}
