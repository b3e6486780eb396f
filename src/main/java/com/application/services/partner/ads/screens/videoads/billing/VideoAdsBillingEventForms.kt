package com.application.services.partner.ads.screens.videoads.billing

import com.application.services.partner.analytics.AnalyticsEvent

/** The event [eventName] with the values [eventProps] (each sent as its text); [isImpressionEvent] marks a screen impression. */
internal fun AnalyticsEvent(eventName: String, eventProps: Array<out Any?>, isImpressionEvent: Boolean): AnalyticsEvent =
    AnalyticsEvent(
        eventName = eventName,
        tags = eventProps.map { it?.toString() }.toTypedArray(),
        isImpression = isImpressionEvent,
    )
