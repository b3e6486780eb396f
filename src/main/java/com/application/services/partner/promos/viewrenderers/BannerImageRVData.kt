/*
 * Describes a banner image row in a list and reports its first impression to analytics. The stable
 * id comes from the image address rather than id. trackImpression sets impressed to true, and from
 * then on shouldTrack returns false, so callers that check shouldTrack send at most one event per
 * instance.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.promos.curator.CuratorEventData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class BannerImageRVData(
    val id: String,
    val imgUrl: String,
    val eventData: CuratorEventData? = null,
    val deeplink: String? = null,
    val adjustViewBounds: Boolean = false,
    val width: Int? = null,
    val height: Int? = null,
    val clickEventData: CuratorEventData? = null
) : ListItem, TrackableItem {

    /** A banner image of the intro carousel; its address is also its id. */
    constructor(imageUrl: String, curatorEventData: CuratorEventData?, adjustViewBounds: Boolean) :
        this(id = imageUrl, imgUrl = imageUrl, eventData = curatorEventData, adjustViewBounds = adjustViewBounds)
    var impressed: Boolean = false
        /**
         * Only trackImpression can change this, and it never resets to false.
         */
        private set

    override fun getStableId(): String = imgUrl
    override fun shouldTrack(): Boolean = !impressed
    override fun trackImpression(position: Int) {
        impressed = true
        // When eventData is null the item is still marked impressed but nothing is sent. The
        // position is sent as text, so position 3 becomes "3".
        eventData?.let {
            AnalyticsEvent(
                it.eventName, it.screenName, PartnerSettings.resId, PartnerSettings.userId,
                position.toString()
            ).send()
        }
    }
}
