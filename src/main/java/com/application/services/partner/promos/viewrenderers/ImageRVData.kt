package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Identity comes from imgUrl, not id, so two entries sharing an image URL are treated as the same
 * item.
 */
data class ImageRVData(private val id: String, val imgUrl: String, val title: String) :
    ListItem {
    /** An image row keyed by its own URL, as the intro page builds them. */
    constructor(imageUrl: String, title: String) : this(imageUrl, imageUrl, title)

    fun getId(): String {
        return imgUrl
    }
}
