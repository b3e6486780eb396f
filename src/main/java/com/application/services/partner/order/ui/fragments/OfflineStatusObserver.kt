/*
 * Reacts to an offline status change on the orders screen. It reapplies the navigation inset,
 * shows the offline toggle only when the session enables it, logs an impression while the empty
 * view is visible, then refetches orders; the Boolean value itself is never read.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.SessionUtils
import com.application.services.partner.ui.viewmodels.LoadState

class OfflineStatusObserver(
    private val fragment: OrderFragment
) : (Boolean?) -> Unit {
    override fun invoke(isOffline: Boolean?) {
        val a = fragment
        a.applyNavInset()
        val offlineEnabled = SessionUtils.isOfflineToggleEnabled()
        val binding = a.binding
        binding?.toggleContainer?.setVisibility(if (offlineEnabled) View.VISIBLE else View.GONE)
        val b = a.binding
        // The impression fires only while the no-content view is visible; its second value is
        // DISABLED when ordering is disabled, otherwise OFF.
        if (b?.noContentView?.getVisibility() == View.VISIBLE) {
            val eventName = "res_offline_view_details_impression"
            AnalyticsEvent(
                eventName,
                arrayOf(SessionUtils.getResId(),
                    if (SessionUtils.isOrderingDisabled()) "DISABLED" else "OFF")
            ).send()
        }
        a.ordersViewModel?.fetchOrders(LoadState.NORMAL)
    }
}
