/*
 * Holds the lead list screen's state and filters its items by a search query. Each (query, filter)
 * pair pushed into queryFlow is debounced, run through the fuzzy search against the current uiList
 * on a background dispatcher, and written back as filterList. A search that finds nothing gets a
 * no-content item appended. Query parameters from a response string and a Bundle are merged into
 * filterParams, and relaunchSearchJob cancels the previous fetch before handing that map to a new
 * ResLeadListDrivesFetch.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.uikit.utils.ClickAction
import com.application.services.partner.utils.bundleToMap
import android.os.Bundle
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
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SearchBarSnippetType2RvData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeadListResDrivesViewModel internal constructor(
    internal val repo: LeadListRepo,
    val snippetCurator: SnippetCurator,
    initialState: LeadListState,
    private val fuzzySearch: FuzzySearch,
    val markdownParser: MarkdownParser,
) : BaseViewModel() {

    /**
     * The collector in init reads uiList from this state when a pair is processed and writes
     * filterList back, so items added to uiList later are only searched on the next query.
     */
    internal val state = MutableStateFlow(initialState)
    val stateFlow = state.asStateFlow()

    /**
     * Stays null until the first queryFlow value passes the debounce, then holds that pair's raw
     * query text.
     */
    var searchQuery: String? = null
    /**
     * Filter half of the last processed pair; applySearch reads it from here, so searchLeads uses
     * whatever filter queryFlow last delivered.
     */
    private var searchFilter: String = ""

    var items: List<ListItem> = emptyList()
    /**
     * Keeps the fetch launched by relaunchSearchJob so the next call can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Request parameters built by applyQueryParams and passed to each fetch.
     */
    val filterParams = mutableMapOf<String, String>()
    var refreshPageConfig: RefreshPageConfig? = null

    /**
     * The first of the pair is the search text and the second is the filter. The initial ("", "")
     * pair passes with no delay and runs one search over the initial list.
     */
    val queryFlow = MutableStateFlow(Pair("", ""))

    /** Hands a tapped action (the create-lead button's) to the screen through clickActionEvents. */
    fun clickProcessor(action: ClickAction?) = sendClickAction(action)

    /**
     * A LinkedHashMap keeps the categories in insertion order.
     */
    var filterCategories: Map<FilterCategory, List<FilterTypeItem>> = LinkedHashMap()
    var selectedFilters: List<SelectedFilterItem>? = null

    /**
     * The delay is chosen for each emission. A non-empty query such as "ab" waits 300 ms for
     * typing to pause, while an empty query, as when the search is cleared, is applied at once.
     */
    private object SearchDebounceSelector : (Pair<String, String>) -> Long {
        override fun invoke(it: Pair<String, String>): Long {
            return if (it.first.isNotEmpty()) 300L else 0L
        }
    }

    /** The search over the given list (ReplaceListActionHandler2 and the fetch filter with it). */
    internal suspend fun searchLeads(query: String, items: List<ListItem>): List<ListItem> = applySearch(query, items)

    /**
     * For example, a result holding only the search bar snippet has size 1 and hasSearchSnippet
     * true, so it counts as empty.
     */
    private suspend fun applySearch(query: String, items: List<ListItem>): List<ListItem> {
        val searchResult = fuzzySearch.searchPageList(query, searchFilter, items).toMutableList()

        val hasSearchSnippet = searchResult.any { it is SearchBarSnippetType2RvData }

        // Nothing found besides the search bar itself
        val empty = searchResult.size == 1 && hasSearchSnippet || searchResult.isEmpty()
        if (query.isNotBlank() && empty) {
            // forType may give null, and then the result is returned without a no-content item.
            val ncvItem = NoContentViewStateMapper.forType(4)
                ?.apply {
                    layoutConfigData = LayoutConfigData().apply {
                        marginTop = R.dimen.spacing_spacial
                        marginBottom = R.dimen.sushi_spacing_base
                        marginStart = R.dimen.sushi_spacing_base
                        marginEnd = R.dimen.sushi_spacing_base
                        gravity = android.view.Gravity.CENTER
                    }
                }

            ncvItem?.let {
                searchResult.add(it)
            }
        }
        return searchResult
    }

    fun relaunchSearchJob() {
        val params = filterParams
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            ResLeadListDrivesFetch(this@LeadListResDrivesViewModel, params).run()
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

    /**
     * The collector runs for the ViewModel's lifetime in viewModelScope.
     */
    init {
        viewModelScope.launch {
            queryFlow
                .debounce(SearchDebounceSelector)
                .flatMapLatest { pair ->
                    searchQuery = pair.first
                    searchFilter = pair.second
                    val query = ListUtils2.nullToEmpty(pair.first)
                    val listItems = state.value.uiList

                    // Fall back to an empty list when the search fails
                    flow { emit(applySearch(query, listItems)) }.catch { emitAll(flowOf(emptyList())) }
                }
                .flowOn(Dispatchers.Default)
                .collect { result ->
                    state.update { it.copy(filterList = result) }
                }
        }
    }
}
