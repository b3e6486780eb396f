/*
 * Loads the lead list from the repository and writes the outcome into the view model's state. The
 * no-content view is cleared and the loading flag is set before the request. On failure it stops
 * loading and queues a one-shot toast. On success it curates results into UI items, applies the
 * active search, builds floating action button data, and stores the title, refresh config and
 * query params.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.ui.snippet.model.FabConfigUpdater
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ToastFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ResLeadListDrivesFetch(
    private val viewModel: LeadListResDrivesViewModel,
    private val filterParams: Map<String, String>?,
) {
    suspend fun run() {
        viewModel.showNoContent(null)
        viewModel.state.update { it.copy(isLoading = true) }
        // The filter map is copied into a new LinkedHashMap, so the request gets its own map with
        // the caller's key order kept.
        viewModel.repo.getResLeadListDrives(filterParams?.let { LinkedHashMap<String?, String?>(it) }, FilterRequestData(viewModel.selectedFilters))
            .onFailure { error ->
                viewModel.state.update {
                    it.copy(
                        isLoading = false,
                        msg = OneShotValue(ToastFactory.create(error.message, AppContextHolder.mContext.resources.getString(R.string.iconfont_exclamation_new)))
                    )
                }
                // A list already on screen stays visible with only the toast; the error screen
                // appears only when nothing was loaded before.
                if (viewModel.stateFlow.value.uiList.isEmpty()) {
                    viewModel.showError(error)
                }
            }.onSuccess { resp ->
                val uiList = viewModel.snippetCurator.curate(resp.results)
                viewModel.items = uiList
                viewModel.state.update { state ->
                    val filteredList =
                        viewModel.searchLeads(ListUtils2.normalizeQuery(viewModel.searchQuery), uiList)
                    val title = resp.title
                    val subtitle = resp.subtitle
                    val fabConfig = resp.getFabData()
                    val fabData = fabConfig?.let {
                        // Fab data is built with the markdown parser on the Default dispatcher;
                        // with no fab config, listOfNotNull leaves fabDataList empty.
                        withContext(Dispatchers.Default) {
                            FabConfigUpdater(
                                it,
                                viewModel.markdownParser
                            ).getFabData(this)
                        }
                    }
                    state.copy(
                        uiList = uiList,
                        isLoading = false,
                        pageTitle = title,
                        pageSubtitle = subtitle,
                        filterList = filteredList,
                        fabDataList = listOfNotNull(fabData)
                    )
                }
                if (viewModel.stateFlow.value.uiList.isEmpty()) {
                    viewModel.showNoContent(resp.emptyState?.toViewStateData())
                }
                viewModel.refreshPageConfig = resp.refreshConfig
                // Stored filter params are cleared before the response's get params are applied,
                // so only the server's values remain.
                viewModel.filterParams.clear()
                viewModel.applyQueryParams(null, resp.getGetParams().orEmpty())
            }
    }
}
