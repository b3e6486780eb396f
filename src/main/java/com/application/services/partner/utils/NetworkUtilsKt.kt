/*
 * Network helpers built on the context held by AppContextHolder: a user-agent string, a
 * connectivity check and a connection-type label. The check only reads the system's view of the
 * active network and sends nothing over it.
 */
package com.application.services.partner.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.play.core.splitinstall.l0

/**
 * Puts the app's own token in front of the platform's http.agent system property.
 */
fun getUserAgent() = "MerchantApp/560 ${System.getProperty("http.agent")}"

fun isNetworkAvailable(): Boolean {
    return try {
        val connectivityManager =
            AppContextHolder.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        // On Android 9 and later, the active network must report the INTERNET capability, which
        // does not mean the connection is validated. Older versions use activeNetworkInfo instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities =
                    connectivityManager.getNetworkCapabilities(network) ?: return false
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            return connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }
    } catch (e: SecurityException) {
        // A SecurityException, for example one caused by a missing network-state permission, is
        // reported as offline.
        l0.J("MerchantLogger", "Error occured", e)
        return false
    }
}

/**
 * The current connection type ("wifi", "cellular", "ethernet", "none" or "unknown"), for events.
 */
fun getNetworkType(): String = com.zomato.commons.network.utils.NetworkUtils.getNetworkType(AppContextHolder.mContext)
