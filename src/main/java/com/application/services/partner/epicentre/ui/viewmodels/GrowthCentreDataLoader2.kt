/*
 * Loads the growth-centre screen into a GrowthCentreGovCmViewModel. load() fetches data with the
 * given request params, curates the results into list items and adds search and filter header rows
 * in front. It then publishes the list, page title and filtered list through _screenState. It
 * reads and writes the view model's shared state directly (tabItems, filterMap, _searchQuery,
 * _screenState), so it works on whatever screen that view model currently holds. On failure it
 * keeps any list already shown and shows the full error view only when nothing is on screen.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.epicentre.network.model.GrowthCentreApiResponse
import com.application.services.partner.ui.snippet.CurateSnippetsCoroutine
import com.application.services.partner.ui.snippet.SearchBarDataContinuation
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.zmfeatureepicentre.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class GrowthCentreDataLoader2(
    private val viewModel: GrowthCentreGovCmViewModel,
    private val requestParams: Map<String, String>,
) {
    suspend fun load() {
        viewModel.showNoContent(null)
        viewModel._screenState.update { it.copy(isLoading = true) }
        val apiResult = viewModel.repo.getGrowthCentreData(requestParams)
        apiResult.getOrNull()?.let { response ->
            val items = viewModel.snippetCurator.curate(response.results)
            val noResults = items.isEmpty()
            // The header goes in before the list is published to the view model.
            items.addAll(0, buildHeader(response))
            viewModel.tabItems = items
            val filterList = viewModel.filterSnippets(viewModel._searchQuery.value)
            viewModel._screenState.update {
                it.copy(
                    uiList = viewModel.tabItems,
                    isLoading = false,
                    pageTitle = response.title,
                    filterList = filterList
                )
            }
            // The header rows are always present, so emptiness is judged on the curated results
            // alone, taken before the header was inserted.
            if (noResults) {
                viewModel.showNoContent(response.emptyState?.toViewStateData())
            }
            // Cleared first so filter params from an earlier response do not carry over into those
            // applied from this one.
            viewModel.filterMap.clear()
            viewModel.applyFilterParams(response.getGetParams())
        }
        apiResult.exceptionOrNull()?.let { error ->
            viewModel._screenState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = error.message?.let { OneShotValue(it) }
                )
            }
            // Rows already on screen stay after a failed refresh; the error view is shown only
            // when the list is empty, as on a first load.
            if (viewModel.screenState.value.uiList.isEmpty()) {
                viewModel.showError(error)
            }
        }
    }

    private suspend fun buildHeader(response: GrowthCentreApiResponse): MutableList<ListItem> {
        return withContext(Dispatchers.Default) {
            mutableListOf<ListItem>().apply {
                val mContext = AppContextHolder.mContext
                val hint = mContext.resources.getString(R.string.res_name_or_id_or_location)
                add(withContext(Dispatchers.Default, SearchBarDataContinuation(hint, viewModel._searchQuery.value)))
                // The filter row is optional: it is added only when this step returns a non-null
                // item, so the header has two or three rows.
                withContext(Dispatchers.Default, CurateSnippetsCoroutine(response.filterInfo, viewModel.snippetCurator))?.let { add(it) }
                add(DummyViewData2("res_list_start_dummy_view_id"))
            }
        }
    }
}
