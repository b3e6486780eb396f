/*
 * Click action for the scheduled orders entry. Without infinite order scroll it filters the
 * current list to accepted orders. Otherwise it opens the order list through a deep link whose
 * title shows the accepted count.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.parseUriSafe
import com.application.services.uikit.utils.AppContextHolder

class ScheduledOrdersClickAction(val fragment: OrderFragment) :
    Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        val enabled: Boolean = FeatureFlags.isInfiniteOrderScrollEnabled()
        if (!enabled) {
            val ordersViewModel = fragment.ordersViewModel
            if (ordersViewModel != null) {
                ordersViewModel.applyFilter("ACCEPTED", null)
            }
            return
        }

        val activity = fragment.activity
        if (activity == null) return
        // A missing activity or a host that is not a DeepLinkHandler ends the click silently.
        if (activity !is DeepLinkHandler) return

        // The count is read from the pending orders map under ACCEPTED; a missing view model, map
        // or entry gives 0, so the title shows zero.
        val acceptedCount = (fragment.ordersViewModel?.pendingOrders?.get("ACCEPTED") as Int?) ?: 0
        val pageTitle = AppContextHolder.getContext()
            .getResources().getString(
                R.string.scheduled_orders,
                acceptedCount
            )
        // The formatted title is appended to the URI as it is, after the state=ACCEPTED query
        // parameter.
        androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(
            activity,
            parseUriSafe("example-merchant://order-list?state=ACCEPTED&page_title=" + pageTitle),
            2
        )
    }
}
