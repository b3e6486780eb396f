/*
 * A list item that holds restaurant operations figures as nullable strings, with a title, value,
 * icon font and icon colour for each metric. It also sends one impression event: shouldTrack stays
 * true until trackImpression is called, which sets the flag and then sends an event built from
 * fixed labels and the current restaurant and user ids.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ResOpsRvData(
    var averageOrderTitle: String?,
    var averageOrderValue: String?,
    var averageOrderIconfont: String?,
    var averageOrderIconfontColor: String?,
    var delaysTitle: String?,
    var delaysValue: String?,
    var delaysIconfont: String?,
    var delaysIconfontColor: String?,
    var foodOrderTitle: String?,
    var correctTitle: String?,
    var correctValue: String?,
    var correctIconfont: String?,
    var correctIconfontColor: String?,
    var incorrectTitle: String?,
    var incorrectValue: String?,
    var incorrectIconfont: String?,
    var incorrectIconfontColor: String?,
    var missedTitle: String?,
    var missedValue: String?,
    var missedIconfont: String?,
    var missedIconfontColor: String?,
) : ListItem, TrackableItem {

    /**
     * Every field is a var, so the hash fallback changes if any field is changed after the id is
     * read.
     */
    val id: String
        get() = averageOrderTitle ?: hashCode().toString()

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and a copy starts
     * untracked again.
     */
    var impressionTracked: Boolean = false

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * The position argument is not used; setting the flag first means a second call from the list
     * is blocked by shouldTrack.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        AnalyticsEvent(
            "restaurant_operations_impression",
            arrayOf(
                "mx_stats",
                PartnerSettings.resId,
                PartnerSettings.userId,
                "560",
            ),
        ).send()
    }
}
