package com.zomato.commons.events

/**
 * Name of an app debug event.
 */
enum class AppDebugEvent {
    API_CURL
}
