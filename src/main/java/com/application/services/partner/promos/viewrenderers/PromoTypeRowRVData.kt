/*
 * Row data for one promo type in a campaign list, identified by its id and tracked for a single
 * impression.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PromoTypeRowRVData(
    private val id: String?,
    val title: CharSequence?,
    val subTitle: CharSequence?,
    val imgUrl: String?,
    val deepLink: String?,
    val insightText: CharSequence?,
    val active: Boolean? = null,
    val tagText: String? = null
) : ListItem, TrackableItem {

    /**
     * A null id becomes the string "null", so rows without ids share one stable id.
     */
    override fun getStableId(): String = id.toString()

    private var tracked = false
    override fun shouldTrack() = !tracked

    /**
     * Marks the row as tracked before sending, so shouldTrack returns false once the event with
     * the id and position has gone out.
     */
    override fun trackImpression(pos: Int) {
        tracked = true
        AnalyticsEvent(
            "campaign_list_card_impression",
            "campaign_screen", PartnerSettings.getResId(), PartnerSettings.getUserId(), id, pos.toString()
        ).send()
    }
}
