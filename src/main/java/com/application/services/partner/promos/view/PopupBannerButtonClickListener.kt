/*
 * Handles a tap on the popup banner's button. It routes to the model's deep link when a router
 * exists, logs the tap event when a tracking name is set, then dismisses the dialog.
 */
package com.application.services.partner.promos.view

import android.net.Uri
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class PopupBannerButtonClickListener(private val dialog: PromoPopupDialog) : Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        // With no model or no deep link, the tap does nothing at all and the dialog stays open.
        val model = this.dialog.model ?: return
        val deepLink = model.deepLink ?: return
        val router = this.dialog.router
        if (router != null) {
            androidx.activity.ParcelAndStringHelpers.handleDeepLinkWithDefaults(router, Uri.parse(deepLink), 2)
        }
        val tapTrackingName = model.tapTrackingName
        if (tapTrackingName != null) {
            AnalyticsEvent(tapTrackingName, arrayOf<String?>(model.trackingEventSource, PartnerSettings.getResId(), PartnerSettings.getUserId())).send()
        }
        this.dialog.dismiss()
        return
    }
}
