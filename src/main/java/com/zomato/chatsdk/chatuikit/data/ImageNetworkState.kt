package com.zomato.chatsdk.chatuikit.data

/**
 * Network state of an image bubble's media: still to be downloaded, still to be uploaded,
 * uploading, or a location snapshot; a shown image is loading or has failed to load.
 */
enum class ImageNetworkState {
    TO_BE_DOWNLOADED,
    TO_BE_UPLOADED,
    UPLOADING,
    LOCATION,

    /** The image is still loading (a retry may be asked for meanwhile). */
    Loading,

    /** The image failed to load. */
    Failed
}
