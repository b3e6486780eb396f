/*
 * Holds page state and tab state in two separate flows, each exposed read-only. It also keeps a
 * param map that the next load sends, and the running load job. fetchData starts
 * leadListDetailsCoroutine in viewModelScope, which writes back into both flows.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.partner.epicentre.network.model.LeadListTabState
import com.application.services.partner.epicentre.repo.LeadListRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LeadListDetailsTabViewModel(
    val repository: LeadListRepo,
    val snippetCurator: SnippetCurator,
    initialState: LeadListState,
    tabState: LeadListTabState,
) : BaseViewModel() {

    /**
     * Kept so that fetchData can cancel the previous load before starting another.
     */
    var loadJob: Job? = null

    val stateFlow = MutableStateFlow(initialState)
    val stateFlowReadOnly = stateFlow.asStateFlow()

    val tabStateFlow = MutableStateFlow(tabState)
    val tabStateFlowReadOnly = tabStateFlow.asStateFlow()

    /**
     * Null keys and values are allowed; it is sent as the query on each load and emptied after a
     * successful one.
     */
    val snippetCache = mutableMapOf<String?, String?>()

    /** Loads the page with the cached params; a load still running is cancelled first. */
    fun fetchData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { leadListDetailsCoroutine() }
    }

    /** Records which tab the user picked; the tab list itself is not re-emitted. */
    fun updateTabSelectedState(tabId: String) {
        // The tab whose id matches ends up selected and every other tab unselected; if no id
        // matches, no tab is selected.
        tabStateFlow.value.tabs?.forEach { it.isSelected = it.tabId == tabId }
    }
}
