/*
 * Fetches Growth Centre data with the view model's request params and splits the result between
 * its two state flows: the tab flow gets per-tab data, and the page flow gets the loading flag and
 * title. Only the selected tab is given list items, and those are prefixed with header rows. On
 * failure, loading stops, the message becomes a one-shot error, and the error view is shown only
 * when no list is on screen.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.ui.snippet.curateSnippets
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.TextData
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun GrowthCentreViewModel.loadGrowthCentreData() {
    showNoContent(null)
    stateFlow.update { state ->
        state.copy(isLoading = true)
    }

    // Params are cleared only on success, so after a failure the same params are sent again on the
    // next load.
    repo.getGrowthCentreData(requestParams).fold(
        onSuccess = {
            requestParams.clear()
            tabStateFlow.update { state ->
                val updatedTabList = it.tabs?.mapNotNull { tab ->
                    tab?.let { genericTab ->
                        if (genericTab.isSelected == true) {
                            // The curated list is later extended in place with header rows, so it
                            // has to be mutable.
                            val curatedSnippets = snippetCurator.curate(it.results)
                            // Header items (search bar, filter, list start marker) go before the curated snippets
                            withContext(Dispatchers.Default) {
                                val headerItems = ArrayList<ListItem>()
                                val searchHint = ResourceUtils.mContext.resources
                                    .getString(R.string.res_name_or_id_or_location)
                                // The search bar row is a SnippetItem carrying the hint, the shape
                                // SearchBarView reads (see MeetingResSelectorFragment).
                                headerItems.add(SnippetItem(name = null, text = TextData(searchHint)))
                                // The filter row is added only when the response's filter info
                                // yields a snippet; otherwise the search bar is followed directly
                                // by the marker.
                                it.filterInfo.curateSnippets(snippetCurator.textParser)?.let { filterSnippet ->
                                    headerItems.add(filterSnippet)
                                }
                                headerItems.add(DummyViewData2("res_list_start_dummy_view_id"))
                                // Inserting at index 0 keeps the header order, so results [a, b]
                                // become [search, filter, marker, a, b].
                                curatedSnippets.addAll(0, headerItems)
                            }
                            genericTab.toGenericTabData(curatedSnippets, it.emptyState, null)
                        } else {
                            // Unselected tabs keep the empty state but carry no items.
                            genericTab.toGenericTabData(null, it.emptyState, null)
                        }
                    }
                }
                // If the response has no tabs, tabs becomes null.
                state.copy(tabs = updatedTabList)
            }
            stateFlow.update { state ->
                state.copy(
                    isLoading = false,
                    pageTitle = it.title
                )
            }

        },

        onFailure = {
            tabStateFlow.update { state ->
                GrowthCentreTabState(state.tabs)
            }

            stateFlow.update { state ->
                state.copy(
                    isLoading = false,
                    errorMessage = it.message?.let { OneShotValue(it) }
                )
            }
            if (stateFlow.value.uiList.isEmpty())
                showError(it)

        }
    )
}
