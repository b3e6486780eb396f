/*
 * On a tap on the add-customisation card, logs an add_customization_tap event, then passes the
 * bound item and its adapter position to the renderer's interaction listener.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class PromoAddCustomisationClickListener(private val viewHolder: ViewBindingViewHolder<PromoAddCustomisationRVData>,
                                         private val renderer: PromoAddCustomisationVR
) :
        Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The tags are the screen, resId, userId and then the item's promoType, which is null when
        // the holder has no item.
        AnalyticsEvent("add_customization_tap", tags = arrayOf(
                "campaign_screen",
                PartnerSettings.resId,
                PartnerSettings.userId,
                viewHolder.item?.promoType
        )).track()
        renderer.interactionListener?.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
    }
}
