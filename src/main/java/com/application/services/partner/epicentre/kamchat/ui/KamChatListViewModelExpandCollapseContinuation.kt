/*
 * Handles an accordion expand or collapse click on a chat snippet. It takes the accordion action
 * and the snippet's KamChatResData and has the curator rebuild the current UI list on
 * Dispatchers.Default. The result is stored in items or pendingItems, depending on whether a
 * search query is active, and is then published through stateFlow.
 */
package com.application.services.partner.epicentre.kamchat.ui

import com.application.services.partner.epicentre.kamchat.domain.fetchCoroutine
import com.application.services.partner.epicentre.kamchat.model.KamChatResData
import com.application.services.partner.ui.snippet.model.clickaction.AccordionExpandCollapseAction
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun KamChatListViewModelExpandCollapseContinuation(
    action: ClickAction,
    snippetData: LeftImageTitleSubtitleTagData,
    viewModel: KamChatListViewModel
) {
    // If the click carries no data, the data is not an accordion action, or the snippet has no
    // KamChatResData, the function returns without touching any state.
    val box = action.getData() ?: return
    val accordionAction = box as? AccordionExpandCollapseAction ?: return
    val kamChatResData = snippetData.extraData as? KamChatResData ?: return

    val curator = viewModel.curator
    val sourceList = viewModel.stateFlow.value.uiList
    // A snippet without a title passes an empty string to the curator.
    val title: CharSequence = snippetData.title?.text ?: ""
    val snippetId = accordionAction.snippetId
    val isCollapsed = !accordionAction.isExpanded
    // The list is read before the switch to Dispatchers.Default. Changes made to stateFlow while
    // the fetch runs are therefore overwritten by the update below.
    val result = withContext(Dispatchers.Default) {
        curator.fetchCoroutine(sourceList, kamChatResData, snippetId, title, isCollapsed)
    }
    
    // Keep the updated list for the current mode: plain list or search results
    if (viewModel.searchQuery.value.isBlank()) viewModel.items = result
    else viewModel.pendingItems = result
    
    // Publish the updated list to the UI state
    viewModel.stateFlow.update { current -> current.copy(uiList = result) }
}
