package com.application.services.partner.ads.view

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One page of the ad preview carousel: how the ad looks ([previewImage], an image or a video by
 * [previewType], 0 for an image) with the texts above and below it.
 */
data class AdsPreviewRvData(
    val headerText: String?,
    val previewImage: String?,
    val footerText: String?,
    val previewType: Int?,
) : ListItem {

    /** The preview's media URL under the name the screen's preloading reads. */
    val imageUrl: String?
        get() = previewImage

    /** The preview's media type (0 image) under the name the screen's preloading reads. */
    val mediaType: Int?
        get() = previewType

    override fun getStableId(): String = previewImage ?: hashCode().toString()
}
