package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

/**
 * Expands the group [data] at [position] of the adapter's list when it is collapsed, or collapses
 * it when it is open, and submits the new list; [onUpdated] gets that list once it is shown.
 */
fun ListAdapter.toggleExpansion(data: ExpandableGroupItem, position: Int, onUpdated: (List<*>) -> Unit) {
    val updated = currentList.toggleItems(data, position)
    submitList(updated) { onUpdated(updated) }
}

/** A tap on the header of the group [data] at [position]: the group opens or closes ([toggleExpansion]). */
fun ListAdapter.notifyGroupItemClicked(data: ExpandableGroupItem, position: Int, onUpdated: (List<*>) -> Unit) =
    toggleExpansion(data, position, onUpdated)

/** Collapses the group [data] wherever it stands in the adapter's list; a group not in the list is left alone. */
fun ListAdapter.collapseGroup(data: ExpandableGroupItem) {
    val position = currentList.indexOf(data)
    if (position < 0) return
    submitList(currentList.collapseItems(data, position))
}
