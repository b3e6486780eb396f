package com.zomato.chatsdk.chatuikit.data

/**
 * Network state of an image bubble's media: still to be downloaded, still to be uploaded,
 * a location snapshot, or uploading; a shown image is loading or has failed to load.
 * The order is read by ChatMainWindowFragment.dispatchMessage, which resends by ordinal (1: upload, 2: location).
 */
enum class ImageNetworkState {
    TO_BE_DOWNLOADED,
    TO_BE_UPLOADED,
    LOCATION,
    UPLOADING,

    /** The image is still loading (a retry may be asked for meanwhile). */
    Loading,

    /** The image failed to load. */
    Failed
}
