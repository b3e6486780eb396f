package com.application.services.partner.promos.view

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

/**
 * Dismiss listener of the promo popup banner (PromoPopupDialog). [startTime] is taken just before
 * the dialog is shown; on dismiss the banner's dismissal is tracked with the time it stayed on
 * screen, beside its impression and tap events, under the banner's own tracking source.
 */
class PopupDismissListener(private val startTime: Long) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val model = (dialog as? PromoPopupDialog)?.model ?: return
        val shownForMillis = System.currentTimeMillis() - startTime
        AnalyticsEvent(
            "grow_your_business_popup_dismiss",
            arrayOf<String?>(model.trackingEventSource, PartnerSettings.getResId(), PartnerSettings.getUserId(), model.id?.toString(), shownForMillis.toString()),
        ).send()
    }
}
