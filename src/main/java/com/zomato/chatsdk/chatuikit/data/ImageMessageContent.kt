package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2

/**
 * A text bubble carrying an image (or a shared location): the image with its network state, the
 * local media kind and cache key, and whether the local file has been processed for upload.
 */
interface ImageMessageContent : MutableBubbleData {
    var image: ImageData2
    val imageNetworkState: ImageNetworkState
    var shouldDownload: Boolean?
    val imageBubbleMetaData: MediaMetaData?
    val locationLatitude: Double?
    val locationLongitude: Double?
    val key: String?
    val localMediaType: MediaType2
    var processed: Boolean
    fun markProcessed()
}
