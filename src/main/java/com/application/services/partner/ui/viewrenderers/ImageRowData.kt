/*
 * List row of image URLs plus optional media, whose stable id is its data-class hash code as text.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ImageRowData(
    val photoUrlList: List<String>,
    val mediaList: List<SingleImageData>? = null
) : ListItem {
    override fun getStableId(): String
        = hashCode().toString()
}
