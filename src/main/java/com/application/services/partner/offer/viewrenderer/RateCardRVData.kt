/*
 * Adds list and impression-tracking behavior on top of RateCardData. A card sends one impression
 * event the first time it is tracked. A static helper maps an offer status to a display color.
 */
package com.application.services.partner.offer.viewrenderer

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.model.RateCardData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class RateCardRVData : RateCardData(), ListItem, TrackableItem {

    /**
     * Extra display text and nested list items held for the card; neither is read in this class.
     */
    var title5: CharSequence? = null

    var items: List<ListItem>? = null

    /**
     * A null ratecardId gives an empty key, so cards without an id all share the key "".
     */
    override fun getStableKey() = ratecardId.orEmpty()

    /**
     * Set to true by trackImpression, after which shouldTrack returns false. The event therefore
     * fires once per object, not once per time the card is shown.
     */
    var tracked = false
    override fun shouldTrack(): Boolean = !tracked

    override fun trackImpression(position: Int) {
        tracked = true
        // The event carries the page name, the restaurant id from PartnerSettings, the card id and
        // the adapter position as text; for example, position 3 is sent as "3".
        AnalyticsEvent(
            "track_offers_card_impression",
            arrayOf(
                "growth_track_offers_page",
                PartnerSettings.resId,
                ratecardId, position.toString()
            )
        ).send()
    }

    companion object {
        @JvmStatic
        fun getStatusColor(status: String?): Int {
            // Only "stop_offer" and "cancel_promo" map to red. Any other status, null included,
            // maps to blue.
            return if (status == "stop_offer" || status == "cancel_promo") {
                AppContextHolder.context.run { resources.getColor(R.color.sushi_red_500, theme) }
            } else {
                AppContextHolder.context.run { resources.getColor(R.color.sushi_blue_500, theme) }
            }
        }
    }
}
