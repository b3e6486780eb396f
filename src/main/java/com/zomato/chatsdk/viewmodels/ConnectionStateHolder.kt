package com.zomato.chatsdk.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

/**
 * The device's network state for the chat window: connectionState is true while the network is
 * lost (the window shows its no-internet banner) and false once a network is available again.
 */
class ConnectionStateHolder {
    val connectionState = MutableLiveData<Boolean>()

    private var callback: ConnectivityManager.NetworkCallback? = null

    fun register(context: Context) {
        if (callback != null) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectionState.postValue(false)
            }

            override fun onLost(network: Network) {
                connectionState.postValue(true)
            }
        }
        try {
            manager.registerDefaultNetworkCallback(networkCallback)
            callback = networkCallback
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
        }
    }

    fun unregister(context: Context) {
        val networkCallback = callback ?: return
        callback = null
        try {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            ChatEventTracker.logException(e, true)
        }
    }
}
