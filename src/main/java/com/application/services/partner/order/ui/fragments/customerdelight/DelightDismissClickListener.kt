/*
 * Closes the parent sheet and logs gift_not_interested with PartnerSettings.resId and the
 * fragment's tabId. Both view arguments are ignored.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class DelightDismissClickListener(val fragment: DelightSelectionFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.dismissParentSheet()
        AnalyticsEvent("click_action", "gift_not_interested", PartnerSettings.resId, fragment.tabId).send()
    }
}
