/*
 * Holds the Growth Centre screen's state in two flows, one for the page and one for its tabs. It
 * starts loads whose work is done by the loadGrowthCentreData extension, which writes both flows.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.epicentre.network.model.GrowthCentreState
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GrowthCentreViewModel(
    val repo: GrowthCentreRepo,
    val snippetCurator: SnippetCurator,
    initialState: GrowthCentreState,
    tabState : GrowthCentreTabState
) : BaseViewModel() {
    /**
     * The load in flight, kept so that loadData can cancel it.
     */
    private var loadJob: Job? = null

    val stateFlow = MutableStateFlow(initialState)
    val readOnlyState: StateFlow<GrowthCentreState> = stateFlow.asStateFlow()

    /**
     * Tab data is kept apart from page state; both are exposed read-only to observers.
     */
    val tabStateFlow = MutableStateFlow(tabState)
    val readOnlyTabState: StateFlow<GrowthCentreTabState> = tabStateFlow.asStateFlow()

    /**
     * Insertion-ordered params sent with the next load; the loader clears them after a success.
     */
    val requestParams = LinkedHashMap<String, String>()

    /**
     * Loads the page with the current request params; a load still running is cancelled first, so
     * an older response never lands after a newer one.
     */
    fun loadData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadGrowthCentreData() }
    }

}
