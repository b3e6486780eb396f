package com.application.services.partner.atomic

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Sends a story page's own tracking payloads (its trackingDataList) under one event name, with
 * the given extra values (the story video player reports rebuffering as "event3" with the wait
 * in milliseconds as "var3"). Nothing is sent when the page carries no tracking payloads.
 */
class ZStoryPartnerTracker private constructor() {

    fun trackSnippetTracking(data: BaseTrackingData?, eventName: String, extras: Map<String, Any?>?) {
        PartnerAtomicTracker.trackEvents(data?.trackingDataList, eventName, extras)
    }

    companion object {
        /** The one tracker the stories use. */
        @JvmStatic
        val instance: ZStoryPartnerTracker = ZStoryPartnerTracker()
    }
}
