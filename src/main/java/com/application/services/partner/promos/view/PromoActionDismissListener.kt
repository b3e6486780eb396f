/*
 * Runs when the user confirms in the promo action dialog. It reports the chosen action to the
 * detail fragment and then sends the analytics event named by the first element of the triple. The
 * event carries the same page label, AppPreferences2 ids and promoId as the other dialog
 * listeners.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.utils.GrowthUtils
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog

class PromoActionDismissListener(
    private val fragment: PromoDetailFragment,
    private val promoType: Int,
    private val promoIndex: Int,
    private val growthKey: String?,
    private val analyticsEvent: Triple<String?, String?, String?>?,
) : MaterialDialog.OnButtonClickListener {
    /**
     * The fragment is notified first, then the event is sent. The event's promoId is read after
     * onPromoSelected returns.
     */
    override fun onClick(which: Int) {
        // growthKey is converted to a bucket before being passed on. The fragment gets the bucket,
        // not the raw key.
        val bucket = GrowthUtils.toBucket(growthKey)
        // An empty promoId is passed here, which the PromoActions contract allows.
        fragment.onPromoSelected(promoType, promoIndex, "", bucket)
        event?.send()
    }

    /**
     * Null when the triple or its first element is null, and then nothing is sent.
     */
    private val event: AnalyticsEvent?
        get() = analyticsEvent?.first?.let {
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
