/*
 * Dialog button handler that passes a fixed reason value, promo, row position and button index to
 * the renderer's interaction listener, then logs analytics.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog

class PromoOptionClickListener(
    private val renderer: PromoItemRenderer,
    private val value: String?,
    private val curator: PromoCuratorItem,
    private val position: Int,
    private val index: Int,
    private val analyticsInfo: Triple<String?, String?, String?>?
) : MaterialDialog.OnButtonClickListener {
    
    override fun onClick(which: Int) {
        // The !! throws if the renderer has no interaction listener, so one must be set before
        // this dialog is clicked; the event then uses analyticsInfo's first element and is skipped
        // if null.
        renderer.interactionListener!!.onReasonSelected(value, curator, position, index)
        analyticsInfo?.first?.let { event ->
            AnalyticsEvent(event, arrayOf(renderer.sourcePage, AppPreferences2.resId, AppPreferences2.userId,
                curator.promoId)).send()
        }
    }
}
