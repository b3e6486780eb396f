/*
 * Listens for network capability changes on behalf of a video view model. Once the network is
 * reported available, it hides the model's progress indicator, posts an action to the model's main
 * handler and unregisters itself. onUnavailable only clears the model's reference to this
 * callback.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.facebook.internal.security.SharedAppState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.lib.organisms.galleryView.ActionRunnable

class ConnectivityCallback(val viewModel: BaseVideoVM) :
    ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Acts only when the network is reported as available again.
        viewModel.toroPlayer
            ?.getPlayerView()
            ?.context
            ?.let { context ->
                SharedAppState.uiInitProvider?.let { provider ->
                    provider.getNetworkUtils()
                    // Without a uiInitProvider or a player view context the result is false or
                    // null, and no recovery runs.
                    NetworkUtils.isNetworkAvailable(context)
                } ?: false
            }
            ?.takeIf { it }
            ?.let {
                viewModel.setProgressVisible(false)
                viewModel.mainHandler?.post(ActionRunnable(viewModel, 16))
                viewModel.unregisterNetworkCallback()
            }
    }

    companion object {
        const val initialValue: Int = 0
    }

    override fun onUnavailable() {
        viewModel.networkCallback = null
    }
}
