/*
 * Builds BannerAnalyticsData events for the aerobar and sends them through Jumbo. Most methods
 * build and send at once. trackFunnelEvent instead posts its send to the shared handler.
 */
package com.zomato.android.zcommons.aerobar

import android.os.Handler
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

object AeroBarTrackingHelper {
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this object, so
     * that thread must have a Looper.
     */
    @JvmField
    val handler = Handler()

    fun trackFunnelEvent(name: String, state: String) {
        kotlin.jvm.internal.AppGlobals.commons?.pause()
        // A zero delay still queues the send, so it runs after the current message rather than
        // inline.
        handler.postDelayed(
            {
                trackJumboEvent("aerobar_funnel", name, state, "")
            },
            0
        )
    }

    /**
     * Returns null only for a non-null item when isAeroBarType2() is false; every other case
     * yields an empty string.
     */
    private fun getTrackingSource(item: AeroBarItem?): String? {
        if (item != null && !AeroBarManager.isAeroBarType2()) return null
        return ""
    }

    fun trackJumboEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String?) {
        Jumbo.sendEvent(
            BannerAnalyticsData.builder().apply {
                this.eventName = eventName
                this.eventCategory = eventCategory
                this.eventAction = eventAction
                this.eventLabel = eventLabel
            }.build()
        )
    }

    /**
     * Custom fields 7 to 12 get fixed values, and fields 14 and 15 carry the caller's id and type.
     * Action and value are the string "null", while eventExtra and field 7 get a real null.
     */
    fun trackClick(
        item: AeroBarItem,
        eventLabel: String,
        sourceItem: String,
        itemId: String,
        itemType: String
    ) {
        AeroBarHelper.aerobarType
        Jumbo.sendEvent(
            BannerAnalyticsData.builder().apply {
                eventName = "aerobar_click"
                eventCategory = 0.toString()
                eventAction = "null"
                this.eventLabel = eventLabel
                eventValue = "null"
                eventExtra = null
                trackingSource = getTrackingSource(item)
                setCustomField(7, null)
                setCustomField(8, "")
                setCustomField(9, "")
                setCustomField(10, if (item != null) 0.toString() else "")
                setCustomField(11, sourceItem)
                setCustomField(12, "")
                setCustomField(14, itemId)
                setCustomField(15, itemType)
            }.build()
        )
    }

    @JvmStatic
    fun trackImpression(item: AeroBarItem, sourceItem: String?, itemId: String?, itemType: String?) {
        Jumbo.sendEvent(
            BannerAnalyticsData.builder().apply {
                eventName = "aerobar_impression"
                eventCategory = 0.toString()
                eventAction = "null"
                eventLabel = ""
                eventValue = "null"
                eventExtra = null
                trackingSource = getTrackingSource(item)
                setCustomField(7, null)
                setCustomField(8, "")
                setCustomField(9, "")
                setCustomField(10, if (item != null) 0.toString() else "")
                setCustomField(11, sourceItem)
                setCustomField(14, itemId)
                setCustomField(15, itemType)
            }.build()
        )
    }

    /**
     * A card event of the multi card stack, with the same custom fields its impressions carry:
     * item count, expanded flag and card position.
     */
    fun trackCardEvent(item: AeroBarItem, eventName: String, itemCount: String?, isExpanded: String?, position: String?) {
        // Leaves action, label and value unset; field 14 holds the expanded flag here but an item
        // id in clicks.
        Jumbo.sendEvent(
            BannerAnalyticsData.builder().apply {
                this.eventName = eventName
                eventCategory = 0.toString()
                trackingSource = getTrackingSource(item)
                setCustomField(11, itemCount)
                setCustomField(14, isExpanded)
                setCustomField(15, position)
            }.build()
        )
    }
}
