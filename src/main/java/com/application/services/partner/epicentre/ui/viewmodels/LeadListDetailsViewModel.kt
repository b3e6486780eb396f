/*
 * Keeps the lead list screen state in a StateFlow and filters its uiList by a search query.
 * Queries sent to searchQueryFlow are debounced, and flatMapLatest drops a search once a newer
 * query arrives. applySearch runs on the Default dispatcher, and its result is written to
 * filterList. restoreFilterState merges filter params from a string and a bundle, and
 * restartCollection reloads with them, cancelling any earlier load.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.epicentre.network.model.LeadListState
import com.application.services.partner.epicentre.network.model.SelectedFilterItem
import com.application.services.partner.epicentre.repo.LeadListRepo
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.SearchBarSnippetType2RvData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeadListDetailsViewModel internal constructor(
    val repo: LeadListRepo,
    val snippetCurator: SnippetCurator,
    initialState: LeadListState,
    private val fuzzySearch: FuzzySearch
) : BaseViewModel() {

    val stateFlow = MutableStateFlow(initialState)
    val state = stateFlow.asStateFlow()
    var refreshConfig: RefreshPageConfig? = null

    val filterParams = mutableMapOf<String, String>()
    var filterMap: Map<FilterCategory, List<FilterTypeItem>> = mutableMapOf()
    lateinit var selectedFilters: List<SelectedFilterItem>

    /**
     * Holds the query and a tag, and the tag is passed to the fuzzy search as searchId. Because a
     * StateFlow replays its current value, the initial pair runs one search with an empty query as
     * soon as init collects.
     */
    val searchQueryFlow = MutableStateFlow<Pair<String?, String>>("" to "")
    var searchText: String? = null
    private var lastQuery: String = ""


    var items: List<ListItem> = emptyList()
    private var job: Job? = null

    init {
        viewModelScope.launch {
            searchQueryFlow
                .debounce { (query, _) ->
                    if (!query.isNullOrEmpty()) 300L else 0L
                }
                .flatMapLatest { (query, currentTag) ->
                    searchText = query
                    lastQuery = currentTag
                    // Reads uiList when the search starts, so later changes to uiList are not seen
                    // until the next query.
                    flow { emit(applySearch(query.nullToEmpty(), stateFlow.value.uiList)) }
                        .catch {
                            // Catching inside the inner flow turns a failed search into an empty
                            // list and keeps the outer collection alive for later queries.
                            emit(emptyList())
                        }
                }
                .flowOn(Dispatchers.Default)
                .collect { result ->
                    stateFlow.update { currentState ->
                        currentState.copy(filterList = result)
                    }
                }
        }
    }

    suspend fun applySearch(
        query: String,
        snippetDataList: List<ListItem>?
    ): List<ListItem> {
        val filterResult = fuzzySearch.searchPageList(
            query = query,
            searchId = lastQuery,
            list = snippetDataList.orEmpty()
        ).toMutableList()

        // True only when a SearchBarSnippetType2RvData is present and it is the only item:
        // [searchBar] gives true, [searchBar, lead] gives false, and [lead] gives false.
        val isSearchBarOnly = filterResult.firstOrNull { it is SearchBarSnippetType2RvData }
            ?.let { filterResult.size == 1 } ?: false

        val isEmptyResult = filterResult.isEmpty() || isSearchBarOnly

        // The no-content item is added only for a non-blank query, so a blank query with no
        // matches returns the list unchanged.
        if (query.isNotBlank() && isEmptyResult) {
            // Nothing is added if forType returns null.
            NoContentViewStateMapper.forType(4)?.let { itBase ->
                itBase.layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                    marginTop = R.dimen.spacing_spacial
                    marginBottom = R.dimen.sushi_spacing_base
                    marginStart = R.dimen.sushi_spacing_base
                    marginEnd = R.dimen.sushi_spacing_base
                    gravity = Gravity.CENTER
                }
                filterResult.add(itBase)
            }
        }

        return filterResult
    }

    /**
     * Cancelling first ensures only the newest load can keep running, and the job field tracks it
     * for the next call.
     */
    fun restartCollection() {
        job?.cancel()
        job = this@LeadListDetailsViewModel.viewModelScope.launch {
            getLeadListDetailsData(filterParams)
        }
    }

    fun restoreFilterState(bundle: Bundle?, filters: String) {
        val queryParams = ApiRequestUtils.parseMap(filters)
        // Entries with a blank key or value are removed rather than stored. filterParams is not
        // cleared first, so keys absent from filters keep their old values.
        queryParams.forEach { (k, v) ->
            if (k.isNotBlank() && v.isNotBlank()) filterParams[k] = v
            else filterParams.remove(k)
        }
        // Bundle entries are applied last, so they override parsed filters that share a key.
        filterParams.putAll(bundle?.bundleToMap().orEmpty())
    }

}
