package com.zomato.chatsdk.chatuikit.helpers

/**
 * Delivery state of a sent message as shown on its bubble: media still to be uploaded or
 * uploading, then sending, sent, delivered and read, or failed.
 */
enum class DeliveryStatus2 {
    TO_BE_UPLOADED,
    UPLOADING,
    SENDING,
    SENT,
    DELIVERED,
    READ,
    FAILED
}
