package com.application.services.partner.statistics.view

import com.application.services.uikit.utils.recyclerview.adapter.RendererAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The statistics home list: the rows live in the adapter's own mutable list, so the screen's
 * observers insert, replace and remove rows in place and then notify.
 */
class StatisticsHomeAdapter(renderers: List<ItemViewBinder<ListItem, ViewBindingViewHolder<ListItem>>>) :
    RendererAdapter<ListItem>(renderers) {

    /** The rows as they are shown now. */
    val currentList: List<ListItem>
        get() = items

    fun addItem(position: Int, item: ListItem) = insertItem(position, item)

    fun removeItem(item: ListItem) = removeElement(item)

    fun updateList(list: List<ListItem>) = setItems(list)
}
