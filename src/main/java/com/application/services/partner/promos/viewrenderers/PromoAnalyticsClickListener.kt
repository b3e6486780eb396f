/*
 * Dialog button handler that only sends analytics: any click sends the event named by
 * analyticsInfo's second element, with the renderer's source page, stored res and user ids and the
 * promo id.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog

class PromoAnalyticsClickListener(
    private val analyticsInfo: Triple<String?, String?, String?>?,
    private val renderer: PromoItemRenderer,
    private val curator: PromoCuratorItem
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        // Nothing is sent when analyticsInfo or its second element is null, and the which argument
        // is never read.
        analyticsInfo?.second?.let { event ->
            AnalyticsEvent(event, arrayOf(renderer.sourcePage, AppPreferences2.resId, AppPreferences2.userId,
                curator.promoId)).send()
        }
    }
}
