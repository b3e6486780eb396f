/*
 * On a click, closes the parent sheet and sends a gift_not_interested event with resId and tabId.
 * Neither view argument is read.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class DelightNotInterestedClickListener(val fragment: DelightSelectionFragment) : Function2<View, View, Unit>{
    override fun invoke(p1: View, p2: View) {
        fragment.dismissParentSheet()
        AnalyticsEvent("click_action", "gift_not_interested", PartnerSettings.resId, fragment.tabId).send()
    }
}
