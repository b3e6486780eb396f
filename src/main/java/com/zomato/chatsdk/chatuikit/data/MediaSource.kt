package com.zomato.chatsdk.chatuikit.data

/**
 * Upload state of a local media item: waiting to be uploaded or uploading.
 */
enum class MediaSource {
    TO_BE_UPLOADED,
    UPLOADING
}
