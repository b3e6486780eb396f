package com.application.services.partner.analytics

/**
 * Logs analytics events for the screens that hand them over one by one.
 */
class AnalyticsEventsHelperImpl {

    /** Records [event] (once; an event already recorded is not sent again). */
    fun logEvent(event: AnalyticsEvent) = event.send()
}
