package com.application.services.partner.menu.utils

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.PartnerSettings

/**
 * Sends freebie-related analytics events.
 */
object FreebieAnalyticsHelper {

    /**
     * Tracks a freebie-related event.
     *
     * @param eventName The name of the event.
     * @param sourceScreen The source screen/component triggering the event.
     * @param cohort The cohort data associated with the event.
     * @param itemType The type of item (optional).
     */
    fun trackFreebieEvent(
        eventName: String,
        sourceScreen: String,
        cohort: DialogData?,
        itemType: String? = null
    ) {
        // Attribute order is positional; the cohort fields pass as null when cohort is null,
        // keeping later values in their slots.
        AnalyticsEvent(
            eventName,
            *arrayOf(
                sourceScreen,
                PartnerSettings.resId,
                cohort?.title,
                cohort?.subTitle,
                cohort?.subTitle2,
                "freebie",
                itemType
            )
        ).send()
    }
}

/** [FreebieAnalyticsHelper.trackFreebieEvent] as the inventory screen calls it. */
fun trackFreebieEvent(eventName: String, sourceName: String, dialogData: DialogData?, itemName: String? = null) =
    FreebieAnalyticsHelper.trackFreebieEvent(eventName, sourceName, dialogData, itemName)
