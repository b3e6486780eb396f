/*
 * Thumbnail item with an image path and a selection flag; its ID is the path, else the data-class
 * hash.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PhotoThumbnailRVData(
    val imagePath: String?,
    val isSelected: Boolean = false
) : ListItem {
    override fun getItemId(): String = imagePath ?: hashCode().toString()
}
