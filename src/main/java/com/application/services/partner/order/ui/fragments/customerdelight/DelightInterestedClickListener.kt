/*
 * Starts the reducer request, observes its result with DelightCustomerObserver, and logs
 * gift_interested with the order, customer and selected tab.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class DelightInterestedClickListener(val fragment: DelightSelectionFragment) :Function2<View, View, Unit>{
    override fun invoke(p1: View, p2: View) {
        // It is observed with viewLifecycleOwner, so updates stop once the fragment's view is
        // destroyed.
        DelightSelectionFragment.sendReducer(fragment)
            .observe(fragment.viewLifecycleOwner, DelightCustomerObserver(fragment))
        // The event is logged right after the request starts, before any result arrives.
        AnalyticsEvent("click_action", "gift_interested", PartnerSettings.resId, fragment.tabId, fragment.viewModel.orderId, fragment.viewModel.customerId, fragment.viewModel.selectedTab.value).send()
    }
}
