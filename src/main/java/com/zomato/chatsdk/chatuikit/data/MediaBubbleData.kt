package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2

/**
 * Contract for bubbles carrying media. clearMedia lets an implementation drop its media state.
 */
interface MediaBubbleData : ChatBubbleData2 {
    var image: ImageData2?
    val metaData: ImageNetworkState?
    var isCompressed: Boolean?
    val isMuted: Boolean
    /**
     * progress and duration are nullable; null means no value is known.
     */
    val progress: Double?
    val duration: Double?
    val mediaData: MediaType2?
    val mediaMetaData: MediaMetaData?
    val key: String?
    fun clearMedia()

    /**
     * What a media bubble shows: a photo or a video (both open in the media viewer), or a shared
     * location (opens directions).
     */
    enum class MediaSourceType {
        IMAGE,
        VIDEO,
        LOCATION
    }

    /** What the bubble shows: a location snapshot, a video or a photo. */
    val mediaSourceType: MediaSourceType
        get() = when {
            metaData == ImageNetworkState.LOCATION -> MediaSourceType.LOCATION
            mediaData == MediaType2.VIDEO -> MediaSourceType.VIDEO
            else -> MediaSourceType.IMAGE
        }

    /** The shared location's latitude: the image bubble's location, else the media metadata's. */
    val latitude: Double?
        get() = (this as? ImageMessageContent)?.locationLatitude ?: mediaMetaData?.latitude

    /** The shared location's longitude, as [latitude]. */
    val longitude: Double?
        get() = (this as? ImageMessageContent)?.locationLongitude ?: mediaMetaData?.longitude
}
