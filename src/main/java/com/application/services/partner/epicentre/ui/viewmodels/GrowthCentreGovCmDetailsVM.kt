/*
 * Fills the state of a growth-centre details screen either from a repo request or from tab data
 * that a parent page supplies. Both paths write into _details, which the UI reads through details.
 * Both also merge the get params they receive into queryParams, which the next
 * getGrowthCentreDetailsData call sends. A request clears queryParams only on success, so a retry
 * after a failure sends the same params again.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.utils.bundleToMap
import android.os.Bundle
import com.application.services.partner.data.model.GenericTabData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmDetailsScreenState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrowthCentreGovCmDetailsVM(
    private val repo: GrowthCentreRepo,
    val snippetCurator: SnippetCurator,
    initialState: GrowthCentreGovCmDetailsScreenState
) : BaseViewModel() {
    internal val _details = MutableStateFlow(initialState)
    val details: StateFlow<GrowthCentreGovCmDetailsScreenState> = _details.asStateFlow()
    private var detailsJob: Job? = null
    private val queryParams = mutableMapOf<String, String>()

    fun getGrowthCentreDetailsData() {
        // A request still running is cancelled, so its late result cannot overwrite the newer one.
        detailsJob?.cancel()
        detailsJob = viewModelScope.launch {
            showNoContent(null)
            _details.update { it.copy(isLoading = true) }
            repo.getGrowthCentreDetailsData(queryParams).onSuccess {
                val curated = snippetCurator.curate(it.results)
                _details.update { state ->
                    state.copy(
                        isLoading = false,
                        uiList = curated,
                        pageTitle = it.title,
                        pageSubTitle = it.subtitle
                    )
                }
                if (curated.isEmpty()) showNoContent(it.emptyState?.toViewStateData())
                // Clearing before the merge means the next request carries only the params this
                // response returned.
                queryParams.clear()
                updateQueryParams(getParams = it.getGetParams().orEmpty())
            }.onFailure {
                // A null failure message sets errorMessage to null instead of wrapping it in a
                // OneShotValue.
                _details.update { state -> state.copy(isLoading = false, errorMessage = it.message?.let { OneShotValue(it) }) }
                if (_details.value.uiList.isEmpty()) showError(it)
            }
        }
    }

    /**
     * Shows tab data the parent page already fetched instead of requesting it; an empty list
     * shows the tab's empty state.
     */
    fun setTabData(data: GenericTabData) {
        val list = data.uiData.orEmpty()
        _details.update { it.copy(isLoading = false, uiList = list) }
        if (list.isEmpty()) showNoContent(data.emptyStateNCVData)
        data.getParams?.let { updateQueryParams(getParams = it) }
    }

    fun updateQueryParams(bundle: Bundle? = null, getParams: String) {
        // Convert getParams to Map<String, String>
        ApiRequestUtils.parseMap(getParams).forEach {
            // A parsed pair with a blank key or value removes that key, so an empty value drops an
            // earlier entry instead of being stored.
            if (it.key.isNotBlank() && it.value.isNotBlank()) {
                queryParams[it.key] = it.value
            } else {
                queryParams.remove(it.key)
            }
        }
        // Bundle entries are applied last, so they overwrite parsed params that have the same key.
        bundle?.let { queryParams.putAll(it.bundleToMap()) }
    }
}
