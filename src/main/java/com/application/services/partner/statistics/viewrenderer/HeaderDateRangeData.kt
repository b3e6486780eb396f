/*
 * Holds the title, subtitle and date strings of a date-range header row in a statistics list, and
 * reports an impression event for it. The list checks shouldTrack before calling trackImpression.
 * trackImpression sets a flag so that shouldTrack returns false afterward. The widgetId decides
 * which tag set is sent.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HeaderDateRangeData(
        var widgetId: Int,
        val title: String?,
        val subtitle: String? = null,
        var startDate: String? = null,
        var endDate: String? = null,
        val minDate: String? = null,
        ) : ListItem, TrackableItem {
    fun getWidgetId() = widgetId.toString()

    /** The section of the header (widgetId), under the name the list's click handler reads. */
    val type: Int
        get() = widgetId
    /**
     * Declared in the body, not the constructor, so equals, hashCode and toString ignore it, and a
     * copy starts untracked again.
     */
    private var isImpressionTracked = false
    override fun shouldTrack(): Boolean {
        return !isImpressionTracked
    }

    override fun toString(): String {
        return "HeaderDateRangeRvdata(widgetId=$widgetId, title=$title, subtitle=$subtitle, startDate=$startDate" +
                ", endDate=$endDate, minDate=$minDate)"
    }

    override fun trackImpression(position: Int) {
        isImpressionTracked =true
        val resId =  PartnerSettings.resId
        val storeType =  resId
        val userID =  PartnerSettings.userId
            // Only widget ids 1 to 4 send an event. Ids 1 and 2 share the mx_stats tag, while 3
            // and 4 each use their own. Any other id sends nothing but still leaves the item
            // marked as tracked.
            when (widgetId) {
        1 -> AnalyticsEvent(
        eventName = "date_range_impression",
        tags = arrayOf("mx_stats",widgetId.toString(),storeType,userID,"560"),
        ).track()
        2 -> AnalyticsEvent(
        eventName = "date_range_impression",
        tags = arrayOf("mx_stats",widgetId.toString(),storeType,userID,"560"),
        ).track()
        3 -> AnalyticsEvent(
        eventName = "date_range_impression",
        tags = arrayOf("stats_delivered_order_details",widgetId.toString(),storeType,userID,"560"),
        ).track()
        4 -> AnalyticsEvent(
        eventName = "date_range_impression",
        tags = arrayOf("stats_rejected_order_details",widgetId.toString(),storeType,userID,"560"),
        ).track()
    }
    }
}
