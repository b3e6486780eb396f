/*
 * Swaps the items between two DummyViewData2 markers that share the action's id for the action's
 * newList, leaving both markers in place. A null action, a missing marker or a single marker
 * returns the input list unchanged.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun replaceList(
    replaceListAction: ReplaceListAction?,
    items: List<ListItem>
): List<ListItem> {
    val replaceListAction = replaceListAction ?: return items
    val dummyViewId = replaceListAction.id
    val startIndex = items.indexOfFirst {
        it is DummyViewData2 && it.id == dummyViewId
    }.takeIf { it >= 0 } ?: return items
    val fromIndex = startIndex + 1
    val endIndex = items.indexOfLast {
        it is DummyViewData2 && it.id == dummyViewId
    }.takeIf { it >= 0 && it >= fromIndex } ?: return items

    // replace everything between the two dummy views, keeping both of them
    val updatedList = items.toMutableList()
    // Example: markers at 2 and 6 clear indexes 3 to 5 and insert newList at 3; a null newList
    // only clears.
    updatedList.subList(fromIndex, endIndex).clear()
    updatedList.addAll(fromIndex, replaceListAction.newList.orEmpty())

    return updatedList
}
