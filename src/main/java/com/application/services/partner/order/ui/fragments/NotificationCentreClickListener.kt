/*
 * Opens the notification centre from the order screen on a click, then logs an analytics event.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.NotificationCentreFragment
import com.application.services.partner.utils.PartnerSettings

/**
 * Takes two views to fit a two-argument click callback; neither is read.
 */
class NotificationCentreClickListener(private val fragment: OrderFragment) : (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        fragment.showFragmentInActivity(
            NotificationCentreFragment.newInstance(source = "order_screen")
        )
        AnalyticsEvent(
            "notification_centre_opened",
            arrayOf(
                PartnerSettings.resId,
                "order_screen",
                PartnerSettings.isPosRes.toString()
            )
        ).track()
    }

}
