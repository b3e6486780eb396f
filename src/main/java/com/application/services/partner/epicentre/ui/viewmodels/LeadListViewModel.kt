/*
 * Holds the state of a lead list screen and searches it as the user types. Each (query, filter
 * type) pair written to queryFlow is debounced and fuzzy-searched against the current uiList. The
 * results land in filterList, and uiList is left untouched. Filters live in activeFilters, which
 * is filled from query strings, bundles, tab params or selection calls. reloadLeads passes that
 * map to the load after cancelling any earlier load.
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
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.ApiRequestUtils.parseMap
import com.application.services.uikit.snippet.SearchBarSnippetType2RvData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import com.application.services.partner.data.model.GenericTabData
import kotlinx.coroutines.launch

class LeadListViewModel internal constructor(
    internal val repo: LeadListRepo,
    val snippetCurator: SnippetCurator,
    initialState: LeadListState,
    private val fuzzySearch: FuzzySearch
) : BaseViewModel() {
    /**
     * The load started by reloadLeads, kept so the next reload can cancel it before starting
     * another.
     */
    private var loadJob: Job? = null
    var selectedFilters: List<SelectedFilterItem> = emptyList()
    var searchQuery: String? = null
    var refreshConfig: RefreshPageConfig? = null
    private val _state: MutableStateFlow<LeadListState> = MutableStateFlow(initialState)
    val state: StateFlow<LeadListState> = _state.asStateFlow()

    /** The screen state, as the replace-list action updates it. */
    internal val stateFlow: MutableStateFlow<LeadListState> get() = _state

    /** The search over [uiList] (see searchLeads), as the replace-list action reruns it. */
    internal suspend fun applySearch(query: String, uiList: List<ListItem>): List<ListItem> = searchLeads(query, uiList)
    private val queryChannel = MutableStateFlow(Pair("", ""))

    /** The (query, filter type) search input the screen writes (queryChannel). */
    val queryFlow: MutableStateFlow<Pair<String, String>> get() = queryChannel
    internal var curatedItems: List<ListItem> = emptyList()
    /**
     * Maps each filter group to its selected key; the linked map keeps the order in which groups
     * were first added.
     */
    val activeFilters: LinkedHashMap<String, String> = linkedMapOf()
    var filterCategories: Map<FilterCategory, List<FilterTypeItem>> = linkedMapOf()
    /**
     * Filter type from the latest search input. searchLeads passes it to the fuzzy search, so it
     * must be set before that call.
     */
    private var currentFilter: String = ""

    init {
        viewModelScope.launch {
            // An empty query passes through at once, so clearing the search updates the list
            // without delay; any other query waits 300 ms for typing to pause.
            queryChannel.debounce { (query, _) ->
                if (query.isNullOrEmpty()) {
                    0L
                } else
                    300L
            }.flatMapLatest { (query, type) ->
                searchQuery = query
                currentFilter = type
                val filterQuery = query.nullToEmpty()
                // The search runs over a snapshot of uiList taken when the input arrives, so later
                // changes to uiList are not seen until the next query.
                val curatedItems = _state.value.uiList
                flow<List<ListItem>> {
                    emit(searchLeads(
                        filterQuery, curatedItems
                    ))
                }.catch {
                    // The failure is caught inside the inner flow, so the outer collection
                    // survives and the next query still runs; the failed query yields an empty
                    // filterList.
                    emitAll(flowOf(emptyList())) // Handle exceptions
                }
            }.flowOn(Dispatchers.Default).collect { results ->
                _state.update { it.copy(filterList = results) }
            }
        }
    }

    private suspend fun searchLeads(
        query: String, curatedItems: List<ListItem>?
    ): MutableList<ListItem> {
        // Searches within currentFilter and treats a null list as empty.
        val items: List<ListItem> = fuzzySearch.searchPageList(
            query, currentFilter, curatedItems.orEmpty()
        )
        val mutableItems: MutableList<ListItem> = items.toMutableList()
        val searchSnippet = mutableItems.find {
            it is SearchBarSnippetType2RvData
        }

        // Reads as (search bar present and it is the only item) or no items at all; for example,
        // both [search bar] and [] count as nothing found.
        val isEmptyOrOnlySearchResult =
            searchSnippet != null && mutableItems.size == 1 || mutableItems.isEmpty()
        // A blank query never adds the no-content view, even when the list is empty.
        if (query.isNotBlank() && isEmptyOrOnlySearchResult) {
            // When the mapper returns null, nothing is appended and the list is returned as found.
            NoContentViewStateMapper.forType(4)?.apply {
                this.layoutConfigData =
                    LayoutConfigData.Presets.createBasePaddings().apply {
                        marginTop = R.dimen.spacing_spacial
                        marginBottom = R.dimen.sushi_spacing_base
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                        gravity = Gravity.CENTER
                    }
            }?.let { mutableItems.add(it) }
        }
        return mutableItems
    }

    /**
     * Reloads the list of leads with the active filters.
     * Cancels any ongoing load job before starting a new one.
     */
    fun reloadLeads() {
        // This is the live activeFilters map itself, not a copy.
        val params = activeFilters

        // Cancelling first means only the newest reload keeps running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            this@LeadListViewModel.getLeadListData(params)
        }
    }

    /**
     * Parses the query into the activeFilters map and adds the arguments' values.
     *
     * - Only entries with a non-blank key and value are kept; others are removed.
     *
     * @param arguments Optional bundle containing filter values.
     * @param query Query string with filter parameters.
     */
    fun restoreFilters(arguments: Bundle?, query: String) {
        val queryMap = parseMap(query)

        // Entries merge into the existing filters, so keys absent from the query keep their
        // values.
        for ((key, value) in queryMap) {
            if (key.isNotBlank() && value.isNotBlank()) {
                activeFilters[key] = value
            } else {
                // A key with a blank value clears any earlier filter for that key.
                activeFilters.remove(key)
            }
        }

        // Bundle entries are put last, so they override query values with the same key.
        arguments?.apply {
            activeFilters.putAll(this.bundleToMap())
        }
    }

    /**
     * Shows the leads the parent page already fetched for this tab instead of requesting them; an
     * empty list shows the tab's empty state, and the tab's get params become filters.
     */
    fun setTabData(data: GenericTabData) {
        val list = data.uiData.orEmpty()
        // Loading stops and the list is replaced even when the given list is empty.
        _state.update { it.copy(isLoading = false, uiList = list) }
        if (list.isEmpty()) showNoContent(data.emptyStateNCVData)
        // Tab params are merged into activeFilters and do not replace filters already set.
        data.getParams?.let { restoreFilters(null, it) }
    }

    /** Sets the [group] filter to [key]. */
    fun onFilterSelected(group: String, key: String) {
        activeFilters[group] = key
    }

    /** Clears the [group] filter. */
    fun onFilterDeselected(group: String) {
        activeFilters.remove(group)
    }

    private suspend fun getLeadListData(params: Map<String, String>) {
        runGetLeadListData(params)
    }
}
