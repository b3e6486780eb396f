package com.zomato.chatsdk.chatcorekit.network.request

/**
 * A media kind the upload completion request names: the content type a queued media message
 * carries (as MessageSendFactory sets it) and the media type string sent for it.
 */
enum class MediaType(val contentType: String, val mediaType: String) {
    IMAGE("image/jpeg", "image"),
    VIDEO("video/mp4", "video"),
    AUDIO("audio/mpeg", "audio"),
    PDF("application/pdf", "pdf")
}
