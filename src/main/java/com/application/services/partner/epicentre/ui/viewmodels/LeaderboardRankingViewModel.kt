/*
 * Backs a leaderboard ranking screen: it fetches rankings through LeaderboardRankingRepo, curates
 * the results into a UI list and exposes them as a StateFlow. Data flows from loadInitialData or a
 * refetch method into fetchRankingData, then to the repo, then to handleApiResponse, which updates
 * state and rewrites currentParams. A new fetch cancels the one in flight, so only the latest
 * request can write state. sourceScreen picks the request: the lead-list branch sends
 * selectedFilters and rebuilds currentParams from the response's own params, while the other
 * branch keeps the params it sent.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.utils.bundleToMap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeaderboardRankingApiResponse
import com.application.services.partner.epicentre.network.model.LeaderboardRankingState
import com.application.services.partner.epicentre.network.model.SelectedFilterItem
import com.application.services.partner.epicentre.repo.LeaderboardRankingRepo
import com.application.services.partner.ui.snippet.CurateSnippetsCoroutine
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.clickaction.FilterCategoryMapper
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ClickAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LeaderboardRankingViewModel constructor(
    private val rankingRepo: LeaderboardRankingRepo,
    val snippetCurator: SnippetCurator,
    initialState: LeaderboardRankingState,
    val markdownParser: MarkdownParser
) : BaseViewModel() {

    /**
     * Every state change goes through update on this flow; the UI reads only the read-only view
     * below.
     */
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<LeaderboardRankingState> = mutableState.asStateFlow()

    /**
     * Overwritten after every successful response, including with null.
     */
    var refreshConfig: RefreshPageConfig? = null

    /**
     * Kept so the next fetch can cancel it; otherwise a slower, older response could overwrite
     * newer state.
     */
    private var fetchJob: Job? = null

    /**
     * Replaced only when a click action carries the filter bottom sheet label.
     */
    var filterCategories: Map<FilterCategory, List<FilterTypeItem>> = linkedMapOf()
    /**
     * Holds the params of the last applied request, in insertion order; reloads resend exactly
     * this map.
     */
    val currentParams = linkedMapOf<String, String>()

    /**
     * Read only by the lead-list branch, where it is wrapped in FilterRequestData.
     */
    var selectedFilters: List<SelectedFilterItem>? = null

    /**
     * Checked when the fetch coroutine runs, so it must be set before any fetch starts.
     */
    var sourceScreen: String = ""
    /**
     * Passes currentParams itself rather than a copy; handleApiResponse copies it before clearing.
     */
    fun reloadCurrentParams() {
        fetchRankingData(currentParams)
    }

    fun fetchRankingData(params: Map<String, String>) {
        fetchJob?.cancel()

        fetchJob = viewModelScope.launch {
            // The loading flag is raised before the request; each branch passes any error to
            // handleApiResponse instead of throwing.
            showNoContent(null)
            mutableState.update { it.copy(isLoading = true) }
            if (sourceScreen == "leadlist_leaderboard") {
                val cleanMap = ListUtils2.filterNonNullEntries(params)

                val filterRequestData = FilterRequestData(selectedFilters)

                val leadListRankingResponse =
                    rankingRepo.getLeadListLeaderboard(LinkedHashMap(cleanMap), filterRequestData)
                // Null params tell handleApiResponse to rebuild currentParams from the response's
                // getParams.
                handleApiResponse(
                    leadListRankingResponse.getOrNull(),
                    leadListRankingResponse.exceptionOrNull(),
                    null
                )

            } else {
                val result = rankingRepo.getLeaderboardRankingData(params)
                handleApiResponse(result.getOrNull(), result.exceptionOrNull(), params)
            }
        }


    }

    /**
     * Example: currentParams {city=A, zone=B}, params {city=C}, dependentIds [zone] sends
     * {city=C}. currentParams is changed only once that fetch succeeds.
     */
    fun fetchWithoutDependents(dependentIds: List<String>, params: Map<String, String>) {
        val paramToSend = currentParams.toMutableMap()
        paramToSend.putAll(params)
        dependentIds.forEach {
            paramToSend.remove(it)
        }
        fetchRankingData(paramToSend)
    }

    private suspend fun handleApiResponse(
        response: LeaderboardRankingApiResponse? = null,
        error: Throwable? = null,
        params: Map<String, String>?
    ) {
        // On failure the list already shown is kept; the full error is shown only when there is
        // nothing on screen. A null message leaves errorMessage null.
        if (error != null) {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = error.message?.let { OneShotValue(it) }
                )
            }
            if (mutableState.value.uiList.isEmpty()) {
                showError(error)
            }
        } else {
            // A result with neither a response nor an error leaves state unchanged.
            response ?: return
            // Built once, before the update. When it is null, no filter row is added.
            val filtersRowData = withContext(Dispatchers.Default) {
                CurateSnippetsCoroutine(response.filterInfo, snippetCurator)(this)
            }

            // The list and header are rebuilt on every retry of the state update
            mutableState.update {
                val uiList = snippetCurator.curate(response.results ?: listOf())

                withContext(Dispatchers.Default) {
                    if (filtersRowData != null) {
                        // Index 0 keeps the filter row above every curated result.
                        uiList.add(0, filtersRowData)
                    }
                }

                // A blank or missing title becomes null.
                val pageTitle = response.stickyHeader?.title?.value?.takeIf { it.isNotBlank() }

                val bottomContainer = response.stickyHeader?.bottomContainerData
                val headerBottomContainer = withContext(Dispatchers.Default) {
                    LeaderboardHeaderLoader(bottomContainer, this@LeaderboardRankingViewModel).load()
                }

                it.copy(
                    uiList = uiList, isLoading = false,
                    pageTitle = pageTitle,
                    headerBottomContainer = headerBottomContainer,
                    railFilters = filtersRowData
                )
            }

            refreshConfig = response.refreshConfig

            // Params replace currentParams, so keys left out of a request do not return on a
            // later reload.
            if (params != null) {
                // params may be currentParams itself on a reload, so it is copied before clear,
                // which would otherwise empty both.
                val appliedParams = LinkedHashMap(params)
                currentParams.clear()
                currentParams.putAll(appliedParams)
            } else {
                currentParams.clear()
                applyQueryParams(null, response.getParams.orEmpty())
            }
        }
    }

    fun handleClickAction(action: ClickAction?) {
        action?.let {
            // For any other label, filterCategories keeps its last value; non-list data is passed
            // to the mapper as null.
            if (it.getLabel() == FILTER_BOTTOM_SHEET_LABEL) {
                filterCategories = FilterCategoryMapper.mapByCategory(it.getData() as? List<*>)
            }
        }

        // Forwarded even when null.
        sendClickAction(action)
    }

    /**
     * First load of the screen: the api params string and then the deeplink extras are laid over
     * currentParams, and the rankings are fetched with the result.
     */
    fun loadInitialData(extras: Bundle?, queryParams: String?) {
        applyQueryParams(extras, queryParams.orEmpty())
        reloadCurrentParams()
    }

    // Extract query params and update current map with params
    private fun applyQueryParams(extras: Bundle?, queryParams: String) {
        // A blank name or value removes that key, so an empty query param clears an earlier value.
        for ((name, value) in ApiRequestUtils.parseMap(queryParams)) {
            if (name.isBlank() || value.isBlank()) {
                currentParams.remove(name)
            } else {
                currentParams[name] = value
            }
        }

        extras?.let {
            // Extras are applied after the query string, so a bundle key overrides a query param
            // with the same name.
            currentParams.putAll(it.bundleToMap())
        }
    }

    companion object {
        private const val FILTER_BOTTOM_SHEET_LABEL = "open_filter_bottom_sheet"
    }
}
