package com.zomato.chatsdk.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.views.ErrorStateBannerView

/**
 * Handles button taps on the error banner of the callback screen.
 */
class ErrorBannerListener(private val activity: CallbackActivity) :
    ErrorStateBannerView.BannerInteraction {
    /**
     * Performs an action based on the clicked button's key.
     * If the key is 100, it checks the network connectivity and refreshes the state if connected.
     * If the key is 200, it refreshes the state.
     * @param data The clicked button's data.
     */
    override fun onClick(data: ErrorStateBannerData) {
        // A null banner or a key other than 100 or 200 is ignored.
        val key = data?.key
        when (key) {
            100 -> {
                // Initialize the network info object
                var info: NetworkInfo? = null
                // Any exception while reading connectivity is logged and stops the refresh, the
                // same as being offline.
                try {
                    // Get the connectivity manager service
                    val connManager =
                        ChatSdkInitializer.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // activeNetworkInfo is null when there is no active network, so a missing
                    // network is treated as not connected.
                    info = connManager?.activeNetworkInfo
                    // Stop unless the network is connected
                    if (info == null || !info.isConnected) {
                        // While offline, the state is not refreshed and the banner stays as it is.
                        return
                    }
                } catch (ex: Exception) {
                    ChatEventTracker.logException(ex, true)
                    return
                }
                // Refresh the state since the network is connected
                activity.viewModel?.refreshState()
                // Update the connectivity banner
                activity.updateConnectivityBanner(false)
            }
            // Key 200 refreshes without checking the network and leaves the connectivity banner as
            // it is.
            200 -> {
                activity.viewModel?.refreshState()
            }
        }
    }
}
