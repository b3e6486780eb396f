package com.zomato.mqtt

/**
 * The kinds of MQTT request reported to the analytics hook.
 */
enum class EventType {
    SUBSCRIBE,
    DIFF_SUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH
}
