/*
 * List item for a merchant testimony that logs one impression event per instance, with screen
 * name, PartnerSettings resId, user id and list position.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TestimonyRVData(
    val id: String?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val desc: CharSequence?,
    val profileImgUrl: String?
) : ListItem, TrackableItem {

    /** A merchant's testimony on the intro page. */
    constructor(
        testimonyTitle: CharSequence?,
        testimonySubTitle: CharSequence?,
        testimonyDesc: CharSequence?,
        testimonyImgUrl: String?
    ) : this(
        id = null,
        title = testimonyTitle,
        subtitle = testimonySubTitle,
        desc = testimonyDesc,
        profileImgUrl = testimonyImgUrl
    )
    /**
     * Uses the title text, not id, which the secondary constructor leaves null; a null title gives
     * the string "null".
     */
    override fun getStableId(): String = title.toString()

    /**
     * Not part of equals or hashCode, since a data class uses only primary constructor properties
     * there.
     */
    private var impressionTracked = false

    override fun shouldTrack(): Boolean = !impressionTracked

    override fun trackImpression(position: Int) {
        // Set before sending, so shouldTrack returns false for every later check.
        impressionTracked = true
        AnalyticsEvent(
            "intro_partner_testimonials_impression",
            arrayOf(
                "campaign_screen",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId(),
                position.toString()
            )
        ).track()
    }
}
