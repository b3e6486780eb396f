/*
 * Makes a text span that, when tapped, logs an offline-details analytics event carrying
 * PartnerSettings.resId and DISABLED or OFF depending on isDisableDeliveryToggle, then opens a
 * fixed deep link using the host view's context.
 */
package com.application.services.partner.ui.customviews.ncv

import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.NavigationHelpers

class OfflineDetailsSpan(private val view: NoContentView) : ClickableSpan() {
    override fun onClick(widget: View) {
        AnalyticsEvent(
                "res_offline_view_details_tap",
                arrayOf(
                        PartnerSettings.resId,
                        if (PartnerSettings.isDisableDeliveryToggle) "DISABLED" else "OFF"
                )
        ).track()
        val url = "example-merchant://why-res-offline"
        NavigationHelpers.openDeepLink(view.context, url, null)
    }
}
