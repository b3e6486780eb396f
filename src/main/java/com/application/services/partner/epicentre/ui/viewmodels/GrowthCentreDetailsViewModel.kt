package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.epicentre.network.model.GrowthCentreDetailsState
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.bundleToMap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the details screen state and tab state as separate flows, so the tab state can be updated
 * without touching the details.
 */
class GrowthCentreDetailsViewModel(
    internal val repo: GrowthCentreRepo,
    internal val snippetCurator: SnippetCurator,
    initialState: GrowthCentreDetailsState,
    tabState: GrowthCentreTabState
) : BaseViewModel() {
    internal val _details = MutableStateFlow(initialState)
    val details: StateFlow<GrowthCentreDetailsState> = _details.asStateFlow()

    internal val _tabs = MutableStateFlow(tabState)
    val tabs: StateFlow<GrowthCentreTabState> = _tabs.asStateFlow()

    /**
     * Request parameters for loads, kept between calls rather than passed in each time.
     */
    internal val queryParams = mutableMapOf<String, String>()
    /**
     * Handle to the running load, so a newer load can cancel the one before it.
     */
    var loadJob: Job? = null


    /**
     * The tab flow itself, for the tab listener that marks the selected tab.
     */
    val tabState: MutableStateFlow<GrowthCentreTabState>
        get() = _tabs

    /**
     * Takes the screen's "get_params" string and deeplink bundle as the next load's params: a
     * blank key or value removes the param; bundle entries come last and win.
     */
    fun loadData(getParams: String?, deeplinkParams: Bundle?) {
        for ((key, value) in ApiRequestUtils.parseMap(getParams)) {
            if (key.isBlank() || value.isBlank()) queryParams.remove(key) else queryParams[key] = value
        }
        deeplinkParams?.let { queryParams.putAll(it.bundleToMap()) }
    }

    /**
     * Loads the details again; a load still running is cancelled first.
     */
    fun refresh() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { fetchDetails() }
    }

    /**
     * One details request, run by GrowthCentreDataLoader: the selected tab gets the curated
     * snippets, the others only the empty state; params are cleared only on success so that a
     * retry sends them again.
     */
    suspend fun fetchDetails() {
        GrowthCentreDataLoader(this).load()
    }
}
