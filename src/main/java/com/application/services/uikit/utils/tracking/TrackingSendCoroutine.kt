/*
 * For each tracking item, this picks the payload JSON for the given event type, merges it over the
 * item's common payload into one map, and sends that map to Jumbo. Items with no event names, a
 * missing or blank payload for the event type, or a blank table name are skipped. The "jevent"
 * table is sent through a BannerAnalyticsData built from the map's "ename" and "var1" to "var21"
 * keys. Any other table gets the whole map. Nothing is sent when trackingData or its list is null.
 */
package com.application.services.uikit.utils.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

/**
 * Sends each tracking item's payloads for the given event type to its Jumbo table.
 */
class TrackingSendCoroutine(val trackingData: ZMTrackingData?, private val eventType: String) {

    /**
     * Send tracking data to Jumbo.
     */
    fun send() {
        // The label lets each early return skip only the current item and carry on with the next
        // one.
        trackingData?.trackingDataList?.forEach trackingDataListLoop@{ trackingDataItem ->
            trackingDataItem.eventNames?.let { eventNames ->

                // Get the relevant event name
                val relevantEventName: String? = when (eventType) {
                    "served" -> eventNames.servePayload
                    "tap" -> eventNames.tapPayload
                    "impression" -> eventNames.impressionPayload
                    else -> eventNames.extraEventNames?.get(eventType)
                }?.ifBlank { null } ?: return@trackingDataListLoop // Early return on blank names

                val tableName = trackingDataItem.tableName?.ifBlank { null }
                    ?: return@trackingDataListLoop // Early return on blank table names

                // A new map for each item stops fields from one item leaking into the next.
                val finalHashMap = hashMapOf<String, Any>()

                // Add all the fields to finalHashMap; the event payload overrides the common one.
                TrackingJsonUtils.addJsonToMap(trackingDataItem.commonPayload, finalHashMap)
                // Later puts replace earlier keys, so a common payload {"ename":"a","var1":"x"}
                // with an event payload {"var1":"y"} gives ename "a" and var1 "y".
                TrackingJsonUtils.addJsonToMap(relevantEventName, finalHashMap)

                // Only these keys reach this table, and any other keys in the map are dropped.
                if (tableName == "jevent") {
                    val bannerAnalyticsDataBuilder = BannerAnalyticsData.builder().apply {
                        // eventName is set to null when "ename" is absent. Gson parses JSON
                        // numbers as Double, so a payload value of 5 becomes "5.0".
                        eventName = finalHashMap["ename"]?.toString()
                        finalHashMap["var1"]?.let { var1 = it.toString() }
                        finalHashMap["var2"]?.let { var2 = it.toString() }
                        finalHashMap["var3"]?.let { var3 = it.toString() }
                        finalHashMap["var4"]?.let { var4 = it.toString() }
                        finalHashMap["var5"]?.let { var5 = it.toString() }
                        finalHashMap["var6"]?.let { var6 = it.toString() }
                        // From var7 onwards the value is set through setVar with its index. A key
                        // that is absent leaves that field unset.
                        finalHashMap["var7"]?.let { setVar(7, it.toString()) }
                        finalHashMap["var8"]?.let { setVar(8, it.toString()) }
                        finalHashMap["var9"]?.let { setVar(9, it.toString()) }
                        finalHashMap["var10"]?.let { setVar(10, it.toString()) }
                        finalHashMap["var11"]?.let { setVar(11, it.toString()) }
                        finalHashMap["var12"]?.let { setVar(12, it.toString()) }
                        finalHashMap["var13"]?.let { setVar(13, it.toString()) }
                        finalHashMap["var14"]?.let { setVar(14, it.toString()) }
                        finalHashMap["var15"]?.let { setVar(15, it.toString()) }
                        finalHashMap["var16"]?.let { setVar(16, it.toString()) }
                        finalHashMap["var17"]?.let { setVar(17, it.toString()) }
                        finalHashMap["var18"]?.let { setVar(18, it.toString()) }
                        finalHashMap["var19"]?.let { setVar(19, it.toString()) }
                        finalHashMap["var20"]?.let { setVar(20, it.toString()) }
                        finalHashMap["var21"]?.let { setVar(21, it.toString()) }
                    }

                    Jumbo.trackEvent(bannerAnalyticsDataBuilder.build())
                } else {
                    // The whole merged map is sent, whatever keys it holds.
                    Jumbo.trackToTable(
                        tableName,
                        null,
                        finalHashMap
                    )
                }

            }
        }
    }
}
