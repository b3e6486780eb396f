package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Swaps the items between the first and last DummyViewData whose id matches action.id, keeping
 * both markers in place.
 */
suspend fun replaceList(
    origList: List<ListItem>,
    action: ReplaceListAction
): List<ListItem> {
    // dummy start
    val startIndex = origList.indexOfFirst { list ->
        list is DummyViewData && list.id == action.id
    }
    if (startIndex < 0) return origList

    // dummy end
    val endIndex = origList.indexOfLast { list ->
        list is DummyViewData && list.id == action.id
    }
    // Returns the original list when there is only one marker.
    if (endIndex <= startIndex) return origList

    val mutableList = origList.toMutableList()
    mutableList.subList(startIndex + 1, endIndex).clear()
    // A null newList just removes the old items between the markers.
    mutableList.addAll(startIndex + 1, action.newList ?: listOf())
    return mutableList
}
