package com.application.services.partner.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent

/**
 * An event with one key and its value (the cuisine screen's API events), made under the event's
 * own name as the screen writes it: the pair goes into the event's values.
 */
fun AnalyticsEvent(eventName: String, key1: String, value1: Any?): AnalyticsEvent =
    AnalyticsEvent(eventName, values = mapOf(key1 to value1))
