package com.application.services.partner.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.application.services.uikit.utils.AppContextHolder

/**
 * Publishes connectivity (true or false) only while it has active observers.
 */
object CommonLiveEvents : LiveEvent<Boolean>() {

    /**
     * Deep links received while a screen is shown, for screens that forward them to their content.
     */
    val deepLinkEvent = LiveEvent<Uri>()

    /** The connectivity events themselves, under the name the onboarding screen observes them by. */
    val events: LiveEvent<Boolean>
        get() = this

    /** Set when the user comes back from the badge screen, so the inventory view reloads. */
    val isHitBackFromBadgeScreen = LiveEvent<Boolean>()

    /** Messages for the snackbar of the screen that is shown. */
    val snackBarEvent = LiveEvent<String>()

    /** Posted when the menu changed elsewhere, so the menu screen reloads it. */
    val menuRefreshEvent = LiveEvent<Boolean>()

    /**
     * Observes the connectivity events with the owner's lifecycle; a screen that needs fresh
     * settings waits here for the device to come online. A null observer is ignored.
     */
    fun observeForFirebaseSyncEvent(owner: LifecycleOwner, observer: Observer<Any?>?) {
        observer?.let { observe(owner, it) }
    }

    /**
     * Lazy because only the pre-API-24 branch needs it.
     */
    private val networkRequest by lazy {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
    }

    /**
     * Network callbacks arrive off the main thread, hence postValue.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        val context = AppContextHolder.mContext
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as? ConnectivityManager
        // Any registration exception is swallowed, and observers then receive no updates.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and above this tracks the system default network. Earlier versions
                // watch any network with internet capability.
                connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            } else {
                connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        val context = AppContextHolder.mContext
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as? ConnectivityManager
        // Must be the same callback instance that onActive registered.
        runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
    }
}
