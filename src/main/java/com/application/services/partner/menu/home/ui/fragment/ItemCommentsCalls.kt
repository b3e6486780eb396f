package com.application.services.partner.menu.home.ui.fragment

import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// The item comments sheet's list calls.

/** The row at [position]; null when there is none. */
internal fun ListAdapter.getItemAt(position: Int): ListItem? = currentList.getOrNull(position)

/** Puts [item] in place of the row at [position] (nothing when there is no such row); the list stays where it is. */
internal fun ListAdapter.updateSilently(position: Int, item: ListItem) {
    if (position !in currentList.indices) return
    submitList(currentList.toMutableList().also { it[position] = item })
}
