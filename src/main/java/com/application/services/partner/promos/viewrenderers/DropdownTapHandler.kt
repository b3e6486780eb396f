package com.application.services.partner.promos.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

/**
 * Tap handler for a dropdown button: when the button has more than one input it is
 * stored as the selected button and the listener is notified
 */
internal class DropdownTapHandler(
    private val item: PromoDropDownButtonData,
    private val holder: PromoDropdownInputViewHolder,
) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // A null or single-entry input list means there is nothing to choose, so the tap does
        // nothing and no event is sent.
        if ((item.inputs?.size ?: 0) <= 1) return
        (holder.item as? PromoDropdownInputRVData)?.let {
            // Only set when the holder's item is a PromoDropdownInputRVData; other item types
            // still notify and log.
            it.selectedDropdownButton = item
        }
        holder.interactionListener?.onItemClicked(
            holder.item,
            holder.adapterPosition
        )
        AnalyticsEvent(
            eventName = "page_dropdown_tap",
            "campaign_screen",
            PartnerSettings.resId,
            PartnerSettings.userId,
            item.id,
            (holder.item as? PromoDropdownInputRVData)?.promoType.toString()
        ).send()
    }
}
