/*
 * Interprets an action bundle for the orders screen: a polling action starts polling with a delay
 * and a flag, and a pull-to-refresh action reloads orders; any other or missing action type is
 * ignored.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import com.application.services.partner.ui.viewmodels.LoadState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class OrderFragmentBundleLambda(
    val orderFragment: OrderFragment,
) : Function1<Bundle?, Unit> {

    override fun invoke(bundle: Bundle?) {
        val actionType = bundle?.getString("appActionType", null)
        val isPage = actionType == "polling"
        if (isPage) {
            // toBoolean is true only for "true" in any letter case; a missing key gives false.
            val shouldPoll = bundle?.getString("should_poll").toBoolean()
            // A missing or non-numeric delay_poll, such as "abc", falls back to the remote config
            // poll_delay_ms value, which toLong must then parse.
            val remoteConfigPollDelay = bundle?.getString("delay_poll")?.toLongOrNull()
                ?: FirebaseRemoteConfig.getInstance().getString("poll_delay_ms").toLong()

            orderFragment.startPolling(remoteConfigPollDelay, shouldPoll)
        } else if (actionType == "orders_pull_to_refresh") {
            orderFragment.ordersViewModel?.fetchOrders(LoadState.PULL_TO_REFRESH)
        }
    }
}
