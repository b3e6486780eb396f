package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

fun List<ListItem>.toggleItems(data: ExpandableGroupItem, index: Int): List<ListItem> = if (!data.isExpanded()) {
    expandItems(data, index)
} else
    collapseItems(data, index)


/**
 * Expands the group at index, inserting its children right after it and recursively opening
 * collapsible nested groups; returns this unchanged if already expanded.
 */
fun List<ListItem>.expandItems(data: ExpandableGroupItem, index: Int): List<ListItem> {
    if (data.isExpanded())
        return this
    var clonelist = toMutableList()

    val updated = data.copyWithExpanded(true)

    with(updated) {
        addPair(ExpandStateTag.ExpandState(id, isExpanded()))
    }

    // The group is replaced by an expanded copy; the original data object is not mutated.
    clonelist[index] = updated
    var i = index + 1
    clonelist.addAll(i,
        data.getChildren())

    // the list grows while nested groups are expanded, so its size is read on every pass
    while (i < clonelist.size) {
        val itemToCheck = clonelist.getOrNull(i)

        // stop at the dummyview with this item's id, as it demarcates that this item has ended
        if (itemToCheck is DummyViewData2 && itemToCheck.id == data.id)
            break

        // if it is groupitem and collapsible , expand it
        if (itemToCheck is ExpandableGroupItem && itemToCheck.isExpandable()) {
            if (itemToCheck.isCollapsible()) {
                // expand it
                itemToCheck.setExpanded(true)
                // Nested children go right after their parent, so the loop walks into them on the
                // next passes.
                clonelist.addAll(i + 1,
                    itemToCheck.getChildren())
            }
        }
        i++
    }

    return clonelist
}


/**
 * Removes every item after index up to, but not including, the DummyViewData2 with data's id,
 * closing nested groups on the way.
 */
fun List<ListItem>.collapseItems(data: ExpandableGroupItem, index: Int): List<ListItem> {

    // already collapsed , no need to continue
    if (!data.isExpanded())
        return this

    // A group with no children has nothing to remove, so the list is returned as is.
    if (data.getChildren().isEmpty()) //no children
        return this

    // create mutable list clones
    val clonelist = toMutableList()

    val updated = data.copyWithExpanded(false)

    with(updated) {
        addPair(ExpandStateTag.ExpandState(id, isExpanded()))
    }

    clonelist[index] = updated

    // collapsing logic
    for (i in (index + 1) until clonelist.size) {
        // Always reads index + 1 because each removal shifts the next item into that slot; the
        // range only caps the number of removals.
        val itemToCollapse = clonelist.getOrNull(index + 1)
        if (itemToCollapse is DummyViewData2 && (itemToCollapse as? DummyViewData2)?.id == data.id) {
            break
        }
        (itemToCollapse as? ExpandableGroupItem)?.setExpanded(false)
        clonelist.removeAt(index + 1)
    }
    return clonelist
}
