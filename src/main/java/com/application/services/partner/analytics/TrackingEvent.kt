package com.application.services.partner.analytics

/** An analytics event, under the name some screens send it by. */
typealias TrackingEvent = AnalyticsEvent
