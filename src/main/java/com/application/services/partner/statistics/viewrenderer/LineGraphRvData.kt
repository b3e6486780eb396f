/*
 * Holds the data for one line-graph tab row and reports its impression to analytics. The list code
 * asks shouldTrack, which turns false after the first trackImpression call; trackImpression sets
 * that flag and sends an event chosen by widgetType, carrying the tab title plus resId and userId
 * read from AppPreferences2.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.ZBarEntry
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LineGraphRvData(
    val tabTitle: String? = null,
    val message: String? = null,
    val unit: String? = null,
    val barEntries: List<ZBarEntry>? = null,
    val imgUrl: String? = null,
    val tipInfoRvData: TipInfoRvData? = null,
    val widgetType: Int? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, TrackableItem, LayoutConfigurable {
    /**
     * Declared in the body, so it is outside equals, hashCode and copy; a copied instance starts
     * untracked again.
     */
    private var impressionTracked = false
    /**
     * Without a tabTitle the id falls back to the hash of the constructor properties, so two equal
     * untitled items share an id.
     */
    override fun getUniqueId(): String = tabTitle ?: hashCode().toString()
    override fun shouldTrack(): Boolean = !impressionTracked
    override fun trackImpression(position: Int) {
        // Set before the when, so a widgetType other than 5, 6 or 7 is marked tracked without any
        // event being sent.
        impressionTracked = true
        // Widget types: 5 delivered order trend, 6 rejected order trend, 7 rejection reason trend
        when (widgetType) {
            5 -> {
                val screenName = "560"
                val type = "stats_delivered_order_details"
                val resId = AppPreferences2.getResId()
                val userId = AppPreferences2.getUserId()
                // Parameter order is type, tabTitle, resId, userId, screenName in all three
                // branches.
                val params = arrayOf(type, tabTitle, resId, userId, screenName)
                AnalyticsEvent(
                    "delivered_order_trends_bar_impression",
                    params
                ).send()
            }
            6 -> {
                val screenName = "560"
                val type = "stats_rejected_order_details"
                val resId = AppPreferences2.getResId()
                val userId = AppPreferences2.getUserId()
                val params = arrayOf(type, tabTitle, resId, userId, screenName)
                AnalyticsEvent("rejected_order_trends_bar_impression", params).send()
            }
            // Shares its type string with widget type 6; only the event name tells the two apart.
            7 -> {
                val screenName = "560"
                val type = "stats_rejected_order_details"
                val resId = AppPreferences2.getResId()
                val userId = AppPreferences2.getUserId()
                val params = arrayOf(type, tabTitle, resId, userId, screenName)
                AnalyticsEvent("rejection_reason_trends_bar_impression", params).send()
            }
        }
    }
}
