/*
 * Clickable text span that, when tapped, logs an analytics event. The event carries the resId
 * setting and "DISABLED" or "OFF", depending on isDisableDeliveryToggle. The span then opens the
 * why-res-offline deep link in the tapped view's context.
 */
package com.application.services.partner.order.utils

import android.text.style.ClickableSpan
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class OfflineDetailsSpan: ClickableSpan() {
    override fun onClick(widget: View) {
        AnalyticsEvent(
            "res_offline_view_details_tap",
            PartnerSettings.resId, if (PartnerSettings.isDisableDeliveryToggle) "DISABLED" else "OFF"
        ).track()

        io.perfmark.NavigationHelpers.openDeepLink(widget.context, "partner-merchant://why-res-offline", null)
    }
}
