/*
 * Holds the data for a tabbed statistics header row and reports its first impression. equals and
 * hashCode compare all seven constructor properties but leave out the impression flag. getUniqueId
 * uses widgetType when it is present. Tracking is one-shot per instance: shouldTrack stays true
 * until trackImpression runs, and that method sends an analytics event only for widget types 5, 6
 * and 7.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class HeaderTabsRvData(
    val headerTitle: String?,
    val tabTitles: ArrayList<String>?,
    var displayTimeInterval: String?,
    var timeInterval: Int? = null,
    val listOfBarGraphs: ArrayList<LineGraphRvData>? = null,
    val rejectionReasonId: Int? = null,
    val widgetType: Int? = null,
) : ListItem, TrackableItem {
    /**
     * This flag is not part of equals or hashCode, so two equal instances can differ in tracking
     * state, and a newly built instance starts untracked again.
     */
    private var impressionTracked: Boolean = false
    override fun getUniqueId(): String {
        // Without a widgetType, the id falls back to hashCode, which changes whenever any compared
        // field changes, including the mutable displayTimeInterval and timeInterval.
        return widgetType?.toString() ?: this.hashCode().toString()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderTabsRvData) return false

        if (headerTitle != other.headerTitle) return false
        if (tabTitles != other.tabTitles) return false
        if (displayTimeInterval != other.displayTimeInterval) return false
        if (timeInterval != other.timeInterval) return false
        if (listOfBarGraphs != other.listOfBarGraphs) return false
        if (rejectionReasonId != other.rejectionReasonId) return false
        if (widgetType != other.widgetType) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier; nulls count as 0 and the two Int ids add
     * their value directly, so for example all fields null except widgetType 7 gives 7.
     */
    override fun hashCode(): Int {
        var result = headerTitle?.hashCode() ?: 0
        result = 31 * result + (tabTitles?.hashCode() ?: 0)
        result = 31 * result + (displayTimeInterval?.hashCode() ?: 0)
        result = 31 * result + (timeInterval?.hashCode() ?: 0)
        result = 31 * result + (listOfBarGraphs?.hashCode() ?: 0)
        result = 31 * result + (rejectionReasonId ?: 0)
        result = 31 * result + (widgetType ?: 0)
        return result
    }

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    override fun toString(): String {
        return "HeaderTabsRvData(headerTitle=$headerTitle, tabTitles=$tabTitles, displayTimeInterval=$displayTimeInterval, timeInterval=$timeInterval, listOfBarGraphs=$listOfBarGraphs, rejectionReasonId=$rejectionReasonId, widgetType=$widgetType)"
    }

    override fun trackImpression(position: Int) {
        // The flag is set before the type check, so a null widgetType or any other value is marked
        // tracked without an event being sent.
        impressionTracked = true
        if (this.widgetType == 5) {
            AnalyticsEvent(
                "delivered_order_trends_impression",
                arrayOf(
                    "stats_delivered_order_details",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    "560"
                )
            ).send()
        } else if (this.widgetType == 6) {
            AnalyticsEvent(
                "rejected_order_trends_impression",
                arrayOf(
                    "stats_rejected_order_details",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    "560"
                )
            ).send()
        } else if (this.widgetType == 7) {
            AnalyticsEvent(
                "rejection_reason_trends_impression",
                arrayOf(
                    "stats_rejected_order_details",
                    PartnerSettings.getResId(),
                    PartnerSettings.getUserId(),
                    "560"
                )
            ).send()
        }    }
}
