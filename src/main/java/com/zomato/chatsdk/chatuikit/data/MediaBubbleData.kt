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
}
