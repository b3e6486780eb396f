/*
 * type picks the carousel page layout; itemData is cast according to it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

data class ZMultiScrollViewRvDataItem(
    val type: String? = null,
    val itemData: Any? = null
)
