/*
 * When the dialog is shown, sends an analytics event named by the third element of the given
 * triple. Its arguments match the dismiss listener's: page label, AppPreferences2 ids and the
 * fragment's promoId. Nothing is sent when the triple or its third element is null.
 */
package com.application.services.partner.promos.view

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class AnalyticsOnShowListener(
    private val analyticsEvent: Triple<String?, String?, String?>?,
    private val fragment: PromoDetailFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        event?.send()
    }

    /**
     * The event is rebuilt on each read, so its values are taken when onShow runs.
     */
    private val event: AnalyticsEvent?
        get() = analyticsEvent?.third?.let {
            AnalyticsEvent(
                it,
                arrayOf(
                    "campaign_detail_page",
                    AppPreferences2.resId,
                    AppPreferences2.userId,
                    fragment.promoId,
                ),
            )
        }
}
