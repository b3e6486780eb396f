package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.epicentre.network.model.GrowthCentreDetailsState
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the details screen state and tab state as separate flows, so the tab state can be updated
 * without touching the details.
 */
class GrowthCentreDetailsViewModel(
    private val repo: GrowthCentreRepo,
    private val snippetCurator: SnippetCurator,
    initialState: GrowthCentreDetailsState,
    tabState: GrowthCentreTabState
) : BaseViewModel() {
    private val _details = MutableStateFlow(initialState)
    val details: StateFlow<GrowthCentreDetailsState> = _details.asStateFlow()

    private val _tabs = MutableStateFlow(tabState)
    val tabs: StateFlow<GrowthCentreTabState> = _tabs.asStateFlow()

    /**
     * Request parameters for loads, kept between calls rather than passed in each time.
     */
    private val queryParams = mutableMapOf<String, String>()
    /**
     * Handle to the running load, so a newer load can cancel the one before it.
     */
    var loadJob: Job? = null

}
