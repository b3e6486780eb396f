/*
 * Holds one intro-screen row for a recycler list and reports that row's first impression to
 * analytics. The list reads getStableId to tell rows apart and checks shouldTrack before calling
 * trackImpression. trackImpression sets a flag, so later checks return false and the event is sent
 * once per instance.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PromoIntroRowRVData(
    val id: String?,
    val title: CharSequence?,
    val subTitle: CharSequence?,
    val imgUrl: String?,
    val deepLink: String?,
    val insightText: CharSequence?,
    val active: Boolean? = null,
    val tagText: String? = null,
    val shouldShowSeparator: Boolean? = false,
    val screenType: Int? = null,
    val promoCategory: String? = null
) : ListItem, TrackableItem{

    /** An intro pitch card: [description] under the title, [addBottomSpace] a separator below it. */
    constructor(title: CharSequence?, addBottomSpace: Boolean, description: CharSequence?, imageUrl: String?) :
        this(
            id = null,
            title = title,
            subTitle = description,
            imgUrl = imageUrl,
            deepLink = null,
            insightText = null,
            shouldShowSeparator = addBottomSpace
        )
    /**
     * The flag is declared in the class body, not the primary constructor, so equals, hashCode and
     * copy ignore it, and a copied instance starts out untracked.
     */
    private var impressionTracked = false
    override fun getStableId(): String {
        // A null id yields the string "null" as the id.
        return id.toString()
    }

    override fun shouldTrack(): Boolean {
        return impressionTracked != true
    }

    override fun trackImpression(itemPosition: Int) {
        // The flag is set before the event is sent, so the row counts as tracked even if sending
        // fails.
        impressionTracked = true
        val eventPage = "campaign_screen"
        // The tags are the page, res id, user id, promo category (which may be null) and the
        // position as text; for example, position 3 is sent as "3".
        AnalyticsEvent(
            eventName = "campaign_list_card_impression",
            tags = arrayOf(
                eventPage, AppPreferences2.resId, AppPreferences2.userId,
                promoCategory, itemPosition.toString()
            )
        ).send()
    }
}
