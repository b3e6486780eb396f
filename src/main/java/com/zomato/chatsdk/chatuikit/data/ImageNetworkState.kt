package com.zomato.chatsdk.chatuikit.data

/**
 * Network state of an image bubble's media: still to be downloaded, still to be uploaded,
 * uploading, or a location snapshot.
 */
enum class ImageNetworkState {
    TO_BE_DOWNLOADED,
    TO_BE_UPLOADED,
    UPLOADING,
    LOCATION
}
