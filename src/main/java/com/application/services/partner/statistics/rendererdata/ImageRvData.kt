/*
 * List item that shows one image, with optional footer and type fields.
 */
package com.application.services.partner.statistics.rendererdata

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ImageRvData(
    val imgUrl: String? = null,
    val shouldShowFooter: Boolean? = false,
    val type: Int? = null
) : ListItem {
    override fun getStableId(): String {
        // Uses the URL as the id, so two items with the same URL share one id; without a URL, the
        // id is the hashCode.
        return imgUrl ?: this.hashCode().toString()
    }
}
