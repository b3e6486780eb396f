package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.flow.update

/**
 * Replaces the current list items for the given action and refreshes the
 * searched list. Finally, the expand flag is toggled and the action's lists
 * are swapped so the next click does the inverse.
 */
internal suspend fun LeadListViewModel.runHandleReplaceListAction(action: ReplaceListAction?) {
    // A null action does nothing: the list and the action stay unchanged.
    action ?: return
    stateFlow.update {
        it.copy(
            uiList = replaceListItems(action, it.uiList),
            filterList = applySearch(query = ListUtils2.nullToEmpty(searchQuery), uiList = replaceListItems(action, it.uiList))
        )
    }
    // Swapping the two lists after the update makes the next click undo this one.
    action.shouldExpand = !action.shouldExpand
    val temp = action.newList
    action.newList = action.extraDataList
    action.extraDataList = temp
}
