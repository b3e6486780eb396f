/*
 * Keeps the lead list state and the request parameters for fetching it, with no client-side
 * search. applyQueryParams merges a response string and a Bundle into filterParams.
 * relaunchSearchJob cancels any running fetch before launching
 * getLeadListDriveResponseUserInputData with those parameters in viewModelScope.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.utils.bundleToMap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.partner.epicentre.repo.LeadListRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LeadListViewModel2(
    internal val repo: LeadListRepo,
    internal val snippetCurator: SnippetCurator,
    initialState: LeadListState
) : BaseViewModel() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Starts from the injected state and is exposed read-only through stateFlow.
     */
    internal val searchStateFlow = MutableStateFlow(initialState)
    val stateFlow = searchStateFlow.asStateFlow()

    internal var items: List<ListItem> = emptyList()
    /**
     * Holds the fetch launched by relaunchSearchJob so the next call can cancel it.
     */
    private var currentJob: Job? = null

    internal val filterParams = mutableMapOf<String, String>()
    internal var refreshPageConfig: RefreshPageConfig? = null

    internal var hasPendingRefresh = false

    fun relaunchSearchJob() {
        val params = filterParams
        // Cancelling first means at most one fetch launched here is active at a time.
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            getLeadListDriveResponseUserInputData(params)
        }
    }

    fun applyQueryParams(filterByData: Bundle?, response: String) {
        // Blank keys or values remove the parameter instead of storing it
        for ((key, value) in ApiRequestUtils.parseMap(response)) {
            if (key.isBlank() || value.isBlank()) {
                filterParams.remove(key)
                continue
            }
            filterParams[key] = value
        }

        // Bundle entries are merged after the response entries, so they override response values
        // with the same key.
        filterByData?.let {
            val filter = it.bundleToMap()
            filterParams.putAll(filter)
        }
    }
}
