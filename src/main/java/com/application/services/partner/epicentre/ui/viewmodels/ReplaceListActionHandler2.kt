/*
 * Toggles an accordion-style text snippet in the lead list. It swaps the snippet's right icon,
 * rebuilds the list through replaceListItems, reapplies the current search, and writes both lists
 * into state in one update. It then swaps the action's two lists and flips shouldExpand, so the
 * same action alternates between expanding and collapsing.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.snippet.model.AccordionSnippetType1Config
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.flow.update

class ReplaceListActionHandler2(
    private val action: ReplaceListAction?,
    private val viewModel: LeadListResDrivesViewModel
) {
    suspend fun run() {
        val replaceAction = action ?: return
        viewModel.state.update { state ->
            val uiList = viewModel.stateFlow.value.uiList.toMutableList()
            val snippetIdx = uiList.indexOfFirst { item ->
                (item as? TextSnippetType1RvData)?.id == replaceAction.id
            }
            if (snippetIdx >= 0) {
                val currentData = viewModel.stateFlow.value.uiList.getOrNull(snippetIdx) as? TextSnippetType1RvData
                if (currentData != null) {
                    val data2 = currentData.extraData as? AccordionSnippetType1Config
                    // The icon matches the state being entered: with shouldExpand true the snippet
                    // gets expandedIcon, and the next call, with the flag flipped, gets
                    // collapsedIcon.
                    val rightIcon = if (replaceAction.shouldExpand)
                        data2?.expandedIcon?.toIconData()
                    else
                        data2?.collapsedIcon?.toIconData()
                    uiList[snippetIdx] = currentData.copy(rightIcon = rightIcon)
                }
            }
            val expandedUiList = replaceListItems(replaceAction, uiList)
            val filteredLeads =
                viewModel.searchLeads(ListUtils2.normalizeQuery(viewModel.searchQuery), expandedUiList)
            state.copy(uiList = expandedUiList, filterList = filteredLeads)
        }
        // The swap and toggle run only after the state update, so replaceListItems above still
        // sees this call's lists and flag.
        val temp = replaceAction.newList
        replaceAction.newList = replaceAction.extraDataList
        replaceAction.extraDataList = temp
        replaceAction.shouldExpand = !replaceAction.shouldExpand
    }
}
