/*
 * Applies a replace-list click to searchStateFlow through replaceListItems, and a null action does
 * nothing. The action itself is then mutated, so later clicks must deliver this same instance.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import kotlinx.coroutines.flow.update

suspend fun LeadListViewModel2.handleReplaceListAction(action: ReplaceListAction?) {
    action ?: return
    searchStateFlow.update { state ->
        state.copy(uiList = replaceListItems(action, state.uiList))
    }
    // swap the lists so the next click toggles back
    action.shouldExpand = !action.shouldExpand
    val toDisplay = action.newList
    action.newList = action.extraDataList
    action.extraDataList = toDisplay
}
