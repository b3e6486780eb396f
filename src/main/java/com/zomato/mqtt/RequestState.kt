package com.zomato.mqtt

/**
 * Where a queued request stands: waiting, sent and awaiting its outcome, or dropped.
 */
enum class RequestState {
    QUEUED,
    PROCESSING,
    INVALIDATED
}
