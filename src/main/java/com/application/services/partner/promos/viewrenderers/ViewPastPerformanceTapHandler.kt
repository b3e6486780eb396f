/*
 * Handles a tap on the view performance button: it sends a tap analytics event and then asks the
 * renderer's listener to open the promo history.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.ViewPromoHistoryRvData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Renderer Handler for handling taps on "View Performance" button when rendering [CreateFirstPromoRenderer]
 */
internal class ViewPastPerformanceTapHandler(
    private val renderer: CreateFirstPromoRenderer,
    private val holder: ViewBindingViewHolder<CreateFirstPromoRvData>,
) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The event is sent before the listener runs, whether or not a listener is set.
        AnalyticsEvent(
            "view_past_promo_peformance_tap",
            "campaign_landing_page",
            PartnerSettings.resId,
            PartnerSettings.userId
        ).send()
        // A new ViewPromoHistoryRvData is passed instead of the card's own data, so the listener
        // can tell this action apart from a tap on the card itself.
        renderer.interactionListener?.onItemClicked(
            ViewPromoHistoryRvData(),
            holder.adapterPosition
        )
    }
}
