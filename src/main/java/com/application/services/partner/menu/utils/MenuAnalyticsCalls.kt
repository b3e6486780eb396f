package com.application.services.partner.menu.utils

import com.application.services.partner.analytics.AnalyticsEvent

/**
 * The menu trackers' event form: [tags] in order. [googleTracker] asks for the Google Analytics
 * tracker as well; the app has none, so the event goes out as a plain one.
 */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsEvent(eventName: String, vararg tags: String?, googleTracker: Boolean): AnalyticsEvent =
    AnalyticsEvent(eventName, *tags)
