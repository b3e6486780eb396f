/*
 * On a dialog button click, sends an analytics event named by the second element of the given
 * triple. The event's arguments are the "campaign_detail_page" label, AppPreferences2.resId and
 * userId, and the fragment's promoId. Nothing is sent when the triple or its second element is
 * null.
 */
package com.application.services.partner.promos.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog

class AnalyticsDismissListener(
    private val analyticsEvent: Triple<String?, String?, String?>?,
    private val fragment: PromoDetailFragment,
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        event?.send()
    }

    /**
     * This is a getter, so the event is rebuilt on every read and picks up resId, userId and
     * promoId at click time, not at construction.
     */
    private val event: AnalyticsEvent?
        get() = analyticsEvent?.second?.let {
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
