/*
 * Builds positional tag lists for menu analytics and sends each as an AnalyticsEvent. Every method
 * places the partner's stored PartnerSettings.resId among its tags next to caller-supplied values,
 * so tags are told apart by position rather than by name. The methods differ in tag order and
 * extras: trackEvent puts the tab first and sets googleTracker, the list variants lead with source
 * and append optional parent names, a stringified query list and an error message, and
 * trackEventWithSource adds PartnerSettings.userId.
 */
package com.application.services.partner.menu.utils

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.PartnerSettings

/**
 * Analytics tracker for menu events.
 */
object MenuAnalyticsTracker {

    fun trackEvent(
        resId: String?,
        source: String?,
        eventName: String,
        tabName: String,
    ) {
        // Order here is tab, stored resId, passed resId, source, unlike trackEventWithList, which
        // starts with source; reordering shifts every tag position.
        val params = listOf(
            tabName,
            PartnerSettings.resId,
            resId,
            source
        )
        AnalyticsEvent(
            eventName,
            *params.toTypedArray(),
            googleTracker = true
        ).send()
    }

    fun trackEventWithList(
        eventName: String,
        source: String?,
        resId: String?,
        tabName: String,
        parentName: List<String>? = null,
        addQueryParams: List<*>? = null,
    ) {
        val attributes = mutableListOf<String?>(
            source,
            PartnerSettings.resId,
            resId,
            tabName
        )
        // Parent names go in as separate tags, so the tag count varies; for example, parents
        // ["Starters", "Soups"] with query list [1, 2] yield source, stored resId, resId, tab,
        // Starters, Soups, "[1, 2]".
        if (parentName != null) {
            attributes.addAll(parentName)
        }
        // A null or empty list adds no tag, while a non-empty one becomes a single tag in
        // List.toString form.
        if (!addQueryParams.isNullOrEmpty()) {
            attributes.add(addQueryParams.toString())
        }
        AnalyticsEvent(
            eventName,
            *attributes.toTypedArray()
        ).send()
    }

    /**
     * The same for an item whose name may be missing, with the failure's message sent last when
     * there is one (the image upload events).
     */
    fun trackEventWithList(
        eventName: String,
        source: String?,
        resId: String?,
        tabName: String?,
        parentName: List<String>?,
        addQueryParams: List<*>?,
        errorMessage: String? = null,
    ) {
        val attributes = mutableListOf(source, PartnerSettings.resId, resId, tabName)
        if (parentName != null) {
            attributes.addAll(parentName)
        }
        if (!addQueryParams.isNullOrEmpty()) {
            attributes.add(addQueryParams.toString())
        }
        // Appended last, after any parent names and the query tag, so its position depends on
        // those optional parts.
        if (errorMessage != null) {
            attributes.add(errorMessage)
        }
        AnalyticsEvent(
            eventName,
            *attributes.toTypedArray()
        ).send()
    }

    fun trackBoosterPackPurchase(eventName: String) {
        val params = listOf<String?>(
        )
        // The fixed screen name and the stored resId lead the tags.
        val eventData = mutableListOf<String?>("menu_booster_pack_purchase_screen", PartnerSettings.resId).apply {
            addAll(params)
        }
        AnalyticsEvent(
            eventName,
            *eventData.toTypedArray()
        ).send()
    }

    /**
     * Tracks freebie-related events.
     *
     * @param sourceScreen The source screen/component triggering the event.
     * @param cohort The cohort data associated with the event.
     */
    fun trackFreebieData(
        eventName: String,
        sourceScreen: String,
        cohort: DialogData?,
        itemType: String? = null
    ) {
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
    fun trackEventWithSource(
        eventName: String,
        source: String?,
        remoteFetchtype: String?,
        menuSourceData: String?
    ) {
        AnalyticsEvent(
            eventName = eventName,
            tags = *arrayOf(
               source,
                PartnerSettings.resId,
                PartnerSettings.userId,
                remoteFetchtype,
                menuSourceData
            )
        ).send()
    }
}
