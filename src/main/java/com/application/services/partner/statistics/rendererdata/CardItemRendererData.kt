/*
 * List item that carries a row of stat cards for the delivered or rejected orders section, and
 * sends one analytics impression event for that section. shouldTrack turns false after the first
 * trackImpression. trackImpression does not check the flag itself, so impressions are sent only
 * once only when the caller asks shouldTrack first.
 */
package com.application.services.partner.statistics.rendererdata

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.data.CardItemData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class CardItemRendererData(
    val cardType: Int,
    val data: List<CardItemData>?,
    val source: String? = "",
) : ListItem, TrackableItem {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it,
     * and a copy starts untracked again.
     */
    private var impressionTracked = false

    /**
     * Every instance reports the same empty id, so the id cannot tell two card rows apart.
     */
    override fun getStableId(): String = ""
    override fun shouldTrack(): Boolean = !impressionTracked
    override fun trackImpression(position: Int) {
        // The flag is set before the switch, so any other cardType is marked tracked without
        // sending an event.
        impressionTracked = true
        // 1: delivered orders, 2: rejected orders
        when (cardType) {
            1 -> {
                // Tags carry the list position plus resId and userId, read from PartnerSettings at
                // send time.
                AnalyticsEvent(
                    eventName = "delivered_orders_cards_impression",
                    tags = arrayOf(
                        "mx_stats",
                        position.toString(),
                        PartnerSettings.resId,
                        PartnerSettings.userId,
                        "560"
                    )).send()
            }

            2 -> {
                AnalyticsEvent(
                    eventName = "rejected_orders_cards_impression",
                    tags = arrayOf(
                        "mx_stats",
                        position.toString(),
                        PartnerSettings.resId,
                        PartnerSettings.userId,
                        "560"
                    )).send()
            }
        }
    }
}
