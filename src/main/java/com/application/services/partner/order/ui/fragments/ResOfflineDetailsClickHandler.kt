/*
 * Handles a tap on the restaurant-offline details link: logs an analytics event, then opens the
 * offline explanation through a deep link.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import io.perfmark.NavigationHelpers

internal object ResOfflineDetailsClickHandler : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        AnalyticsEvent(
            "res_offline_view_details_tap",
            AppPreferences.getResId(),
            if (AppPreferences.isDisableDeliveryToggle()) "DISABLED" else "OFF",
        ).send()

        // The event has already been sent by this point, so it is logged even if there is no
        // context to navigate with.
        val ctx = p1.context ?: return
        NavigationHelpers.openDeepLink(ctx, "partner-app://why-res-offline", null)
    }
}
