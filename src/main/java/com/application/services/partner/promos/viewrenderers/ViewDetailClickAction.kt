/*
 * On a tap on a promo's view-detail control, tells the renderer's interaction listener which promo
 * and position were picked, then sends a view_detail_tap event tagged with the source page, res
 * id, user id and promo id.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.PromoCuratorItem
import com.application.services.partner.utils.AppPreferences2

internal class ViewDetailClickAction(
    private val renderer: PromoItemRenderer,
    private val item: PromoCuratorItem,
    private val holder: PromoCuratorViewHolder
    ) : Function2<View, View, Unit>{
    override fun invoke(p1: View, p2: View) {
        // The item is the one captured when the action was built, while the position is read from
        // the holder at tap time.
        renderer.interactionListener.onPromoPositionSelected(
            item, holder.adapterPosition
        )
        AnalyticsEvent(
            eventName = "view_detail_tap",
            tags = arrayOf(renderer.sourcePage, AppPreferences2.resId,
                AppPreferences2.userId, item.id)
        ).send()
    }
}
