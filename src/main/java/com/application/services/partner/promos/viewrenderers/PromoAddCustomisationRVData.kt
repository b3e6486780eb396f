/*
 * Describes the add-customisation card as a choice with fixed behaviour: always enabled, no
 * options, no ValidFor, and setSelectedValue ignored. shouldTrack turns false once trackImpression
 * has run.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem

data class PromoAddCustomisationRVData(val id: String?,
                                       val title: CharSequence?,
                                       val subTitle: CharSequence?,
                                       val buttonText: CharSequence?,
                                       val promoType: String?) :
        ChoiceMetadata, TrackableItem {
    override fun getDisplayText(): String =
            title.toString()

    override fun setSelectedValue(selectedId: String) {
    }

    override fun getValidFor(): ValidFor? =
        null

    override fun getOptions(): List<Pair<String, String>> =
            listOf()

    override fun isEnabled(): Boolean =
            true

    /**
     * This flag is kept out of the constructor, so equals and copy() do not carry it, and a copy
     * reports shouldTrack as true again.
     */
    private var impressionTracked: Boolean = false
    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    override fun trackImpression(position: Int) {
        impressionTracked = true
        // The tags are the screen, resId, userId, id, the position as text and promoType. At
        // position 3 the fifth tag is "3", and a null promoType becomes "null".
        AnalyticsEvent(
            "page_card_impression", arrayOf(
                "campaign_screen",
                PartnerSettings.resId,
                PartnerSettings.userId,
                id,
                "$position",
                promoType.toString()
            )
        ).track()
    }

}
