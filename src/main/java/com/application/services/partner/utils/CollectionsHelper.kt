package com.application.services.partner.utils

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder

/** List helpers of the screens that hand curated rows to a kit adapter. */
object CollectionsHelper {

    /**
     * The rows of [items] that one of [renderers] draws (its item class exactly, as the kit's
     * adapter matches a row to its renderer), in their order: a row no renderer draws is left out
     * instead of failing the list.
     */
    fun getCompatibleAndShiftedTo(
        items: List<ListItem>?,
        renderers: List<ItemViewBinder<*, *>>,
    ): ArrayList<ListItem> {
        val drawn = renderers.map { it.itemType }.toSet()
        return items.orEmpty().filterTo(ArrayList()) { it.javaClass in drawn }
    }
}
