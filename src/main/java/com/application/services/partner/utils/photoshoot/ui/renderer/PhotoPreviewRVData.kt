/*
 * Preview item for one image, identified by its path, or by its hash when the path is null.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class PhotoPreviewRVData(
    val imagePath: String?
): ListItem{
    override fun getItemId(): String = imagePath?:hashCode().toString()
}
