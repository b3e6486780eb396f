package com.zeus.data

/**
 * Kind of a stream item; also picks the stream the screen shows (LiveDataRepository.mode), one
 * stream per kind and EMPTY for all of them. The ordinal is the list's view type and the tag
 * spinner's row, so the order must stay as declared.
 */
enum class EventTag(val label: String) {
    EMPTY("All"),
    JUMBO("Jumbo"),
    API_CALL("API"),
    DEEPLINK("Deeplink"),
    CLEVERTAP("Clevertap"),
    FIREBASE("Firebase"),
    APPSFLYER("AppsFlyer"),
    FACEBOOK("Facebook"),
    CURL("Curl"),
    MQTT("MQTT"),
    FIRESTORE("Firestore"),
    EVENT_LOG("Event Log")
}
