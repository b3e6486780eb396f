package com.zomato.mqtt

/**
 * What a queued request asks the client to do.
 */
enum class RequestType {
    PUBLISH,
    SUBSCRIBE,
    UNSUBSCRIBE
}
