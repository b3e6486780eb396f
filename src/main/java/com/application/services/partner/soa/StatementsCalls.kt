package com.application.services.partner.soa

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.soa.data.StatementsOverview
import com.application.services.partner.soa.data.StatementsOverviewData
import com.application.services.partner.soa.soa.data.CurrentCycleData
import com.application.services.partner.soa.soa.data.PastCycleData
import com.application.services.partner.soa.soa.data.SOAMetaData

// The statements response under the names the statements screen's helpers read.

/** The statements payload (the "data" key). */
val StatementsOverviewData.statementsData: StatementsOverview?
    get() = data

/** The past cycle's limits and selected range. */
val PastCycleData.meta: SOAMetaData?
    get() = metaData

/** This overview with [currentCycleData] as its current cycle (a new instance). */
fun StatementsOverview.setCurrentCycleData(currentCycleData: CurrentCycleData?): StatementsOverview =
    StatementsOverview.withCurrentCycleData(this, currentCycleData)

/**
 * The statements clicks' event form: [tags] in order. [withApsalarTrack] asks for the attribution
 * tracker as well; the app has none, so the event goes out as a plain one.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsEvent(eventName: String, tags: Array<out String?>, withApsalarTrack: Boolean): AnalyticsEvent =
    AnalyticsEvent(eventName, tags)
