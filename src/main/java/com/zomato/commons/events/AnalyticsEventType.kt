package com.zomato.commons.events

/**
 * Kind of a debug analytics event.
 */
enum class AnalyticsEventType {
    API_CURL
}
