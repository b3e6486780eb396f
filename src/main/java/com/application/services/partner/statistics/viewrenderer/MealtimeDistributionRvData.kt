/*
 * Holds the data for a list item with two pie charts, one for order entries and one for sales
 * entries, plus optional tip info, an image URL and a widget type. Equality, hashing and the item
 * key are built from these fields so the list can tell items apart and notice changed content. The
 * list asks shouldTrack before calling trackImpression; the first call sets a private flag, after
 * which shouldTrack reports false, and the widget type picks which analytics event is sent.
 */
package com.application.services.partner.statistics.viewrenderer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrderPieEntry
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class MealtimeDistributionRvData(
    var orderPieChartTitle: String? = null,
    var orderPieChartSubtitle: String? = null,
    var orderPieEntries: ArrayList<DeliveredOrderPieEntry>? = null,
    var salesPieChartTitle: String? = null,
    var salesPieChartSubtitle: String? = null,
    var salesPieEntries: ArrayList<DeliveredOrderPieEntry>? = null,
    var tipInfoRvData: TipInfoRvData? = null,
    var imgUrl: String? = null,
    var widgetType: Int? = null
): ListItem, TrackableItem {

    /**
     * Kept per instance and left out of equals and hashCode, so a new but equal instance starts
     * untracked and reports its impression again.
     */
    private var impressionTracked: Boolean = false

    /**
     * Falls back to the hash when there is no order title; with every field null each field hashes
     * to 0, so the key is "0", and any two untitled items with equal fields share one key.
     */
    override fun getItemKey(): String {
        return orderPieChartTitle ?: hashCode().toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MealtimeDistributionRvData) {
            return false
        }

        if (orderPieChartTitle != other.orderPieChartTitle)
            return false

        if (orderPieChartSubtitle != other.orderPieChartSubtitle)
            return false

        if (orderPieEntries != other.orderPieEntries)
            return false

        if (salesPieChartTitle != other.salesPieChartTitle)
            return false

        if (salesPieChartSubtitle != other.salesPieChartSubtitle)
            return false

        if (salesPieEntries != other.salesPieEntries)
            return false

        if (tipInfoRvData != other.tipInfoRvData)
            return false

        if (imgUrl != other.imgUrl)
            return false

        if (widgetType != other.widgetType)
            return false

        return true

    }

    /**
     * Combines the nine fields in declaration order with the factor 31, and the Kotlin hashCode
     * extension gives 0 for a null field. Because every field is a var, changing one after the
     * item is stored in a hashed collection changes its hash and, when the title is null, its key.
     */
    override fun hashCode(): Int {
        var result = orderPieChartTitle.hashCode()
        result = 31 * result + orderPieChartSubtitle.hashCode()
        result = 31 * result + orderPieEntries.hashCode()
        result = 31 * result + salesPieChartTitle.hashCode()
        result = 31 * result + salesPieChartSubtitle.hashCode()
        result = 31 * result + salesPieEntries.hashCode()
        result = 31 * result + tipInfoRvData.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + widgetType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MealtimeDistributionRvData(orderPieChartTitle=$orderPieChartTitle, orderPieChartSubtitle=$orderPieChartSubtitle, orderPieEntries=$orderPieEntries, salesPieChartTitle=$salesPieChartTitle, salesPieChartSubtitle=$salesPieChartSubtitle, salesPieEntries=$salesPieEntries, tipInfoRvData=$tipInfoRvData, imgUrl=$imgUrl, widgetType=$widgetType)"
    }

    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * The flag is set before the when, so it is set even when widgetType is null or is any value
     * other than 3 or 4, and in those cases no event is sent.
     */
    override fun trackImpression(position: Int) {
        impressionTracked = true
        when(widgetType) {
            3 -> {
                AnalyticsEvent(
                    "mealtime_distribution_impression",
                    arrayOf("stats_delivered_order_details", PartnerSettings.getResId(), PartnerSettings.getUserId(), "560")
                ).send()
            }
            4 -> {
                AnalyticsEvent(
                    "rejection_reason_distribution_impression",
                    arrayOf("stats_rejected_order_details", PartnerSettings.getResId(), PartnerSettings.getUserId(), "560")
                ).send()
            }
        }
    }
}
