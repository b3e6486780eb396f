/*
 * Loads the lead list and turns the response into two state flows for the UI. updateDeeplinkParams
 * gathers request params into a shared map, and getLeadListData sends that map with an empty
 * FilterRequestData to the repo. On success the map is cleared, so params must be set again before
 * each load that needs them; on failure they are kept for a retry. tabState holds the tabs, with
 * curated snippets only on the selected tab, and screenState holds the loading flag, title and
 * error.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeadListApiResponse
import com.application.services.partner.epicentre.network.model.LeadListTabScreenState
import com.application.services.partner.epicentre.network.model.LeadListTabState
import com.application.services.partner.epicentre.repo.LeadListRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.bundleToMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class LeadListTabViewModel(
    val repo: LeadListRepo,
    val snippetCurator: SnippetCurator,
    initialState: LeadListTabScreenState,
    tabState: LeadListTabState,
) : BaseViewModel() {
    var loadJob: Job? = null
    private val screenState = MutableStateFlow(initialState)
    val screenStateView = screenState.asStateFlow()
    val tabState = MutableStateFlow(tabState)
    val tabStateView = this.tabState.asStateFlow()

    /**
     * Pending request params, filled by updateDeeplinkParams and read by getLeadListData; emptied
     * only after a successful load.
     */
    private val cachedResponses = mutableMapOf<String?, String?>()

    /**
     * Stores deep link params for the next load: blank keys or values clear a param, and the
     * bundle's entries are merged on top.
     */
    fun updateDeeplinkParams(params: String?, bundle: Bundle?) {
        for ((key, value) in ApiRequestUtils.parseMap(params)) {
            if (key.isBlank() || value.isBlank()) cachedResponses.remove(key) else cachedResponses[key] = value
        }
        bundle?.let { cachedResponses.putAll(it.bundleToMap()) }
    }

    fun getLeadListData() {
        viewModelScope.launch {
            showNoContent(null)
            // The loading flag is raised before the request starts; both branches below lower it
            // again.
            screenState.updateAndGet { it.copy(isLoading = true) }

            // The map itself is passed to the repo and is cleared only once the response has
            // arrived.
            repo.getLeadListData(cachedResponses, FilterRequestData())
                .onSuccess { response ->
                    cachedResponses.clear()

                    tabState.update {
                        // mapNotNull drops null tab entries; if response.tabs is null, newTabs is
                        // null and the state holds no tab list.
                        val newTabs = response.tabs?.mapNotNull { tab ->
                            tab?.let {
                                // Only the selected tab gets its snippets curated
                                val items = if (it.isSelected == true) snippetCurator.curateSnippets(response.results) else null
                                it.toGenericTabData(items, response.emptyState, response.refreshConfig)
                            }
                        }
                        LeadListTabState(newTabs)
                    }

                    screenState.update {
                        it.copy(
                            isLoading = false,
                            pageTitle = response.title,
                        )
                    }
                }
                .onFailure {
                    // On failure the current tabs are wrapped in a fresh LeadListTabState, so the
                    // visible tabs stay as they were.
                    tabState.update { current -> LeadListTabState(current.tabs) }

                    // A null exception message sets errorMessage to null rather than keeping an
                    // earlier error.
                    screenState.update { current ->
                        current.copy(isLoading = false, errorMessage = it.message?.let { OneShotValue(it) })
                    }

                    // The full error view is shown only when there are no list items; otherwise
                    // the one-shot message alone reports the failure.
                    if (screenState.value.uiList.isEmpty()){
                        showError(it)
                    }
                }
        }
    }
}
