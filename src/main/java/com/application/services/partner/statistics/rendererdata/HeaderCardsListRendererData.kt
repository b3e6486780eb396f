/*
 * Section header item that holds a title, subtitle, deeplink, tour texts and a nested list of
 * cards, and sends a one-time impression event for the delivered or rejected section. As in the
 * card item, trackImpression sets the flag but does not check it, so it fires only once only if
 * callers check shouldTrack first.
 */
package com.application.services.partner.statistics.rendererdata

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HeaderCardsListRendererData(
    val id: Int?,
    val title: String? = "",
    val subtitle: String? = "",
    val deeplink: String? = "",
    val shouldShowHeader: Boolean?,
    val cardList: List<ListItem>?,
    val showDetail : Boolean? = false,
    val tourTitle: String? = null,
    val tourSubtitle: String? = null
) : ListItem, TrackableItem {
    /** The section of the card list (its id: 1 delivered, 2 rejected orders), as the click handler reads it. */
    val type: Int?
        get() = id

    /**
     * Kept out of the constructor, so it does not affect equality and is reset by copy.
     */
    private var impressionTracked = false

    override fun getStableId(): String {
        // Without an id, the data-class hashCode is used, and it covers every constructor field,
        // so copy(title = "x") gives a different stable id.
        return (id ?: this.hashCode()).toString()
    }
    override fun shouldTrack(): Boolean = !impressionTracked

    /**
     * Unlike the card impressions, these tags carry no list position.
     */
    override fun trackImpression(position: Int) {
        // Set before the switch, so a null or unknown id marks the item tracked and sends nothing.
        impressionTracked = true
        // 1: delivered orders, 2: rejected orders
        when (id) {
            1 -> {
                AnalyticsEvent(
                    eventName = "delivered_orders_home_impression",
                    tags = arrayOf("mx_stats", PartnerSettings.resId, PartnerSettings.userId, "560")
                ).send()
            }

            2 -> {
                AnalyticsEvent(
                    eventName = "rejected_orders_home_impression",
                    tags = arrayOf("mx_stats", PartnerSettings.resId, PartnerSettings.userId, "560")
                ).send()
            }
        }
    }

}
