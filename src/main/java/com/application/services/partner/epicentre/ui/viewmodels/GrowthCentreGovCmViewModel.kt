/*
 * This view model holds a growth-centre list screen and searches it locally as the user types.
 * Each new query goes to _searchQuery, is debounced, and is filtered against tabItems on
 * Dispatchers.Default; the result is written to the filterList field of the screen state. The
 * server-side filters live in filterMap. updateByExtras edits them and calls restartSearch, which
 * cancels any running load and starts GrowthCentreDataLoader2 with that map.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmScreenState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.fuzzyMatches
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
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
import kotlinx.coroutines.launch

class GrowthCentreGovCmViewModel internal constructor(
    internal val repo: GrowthCentreRepo,
    val snippetCurator: SnippetCurator,
    initialState: GrowthCentreGovCmScreenState,
    private val fuzzySearch: FuzzySearch
) : BaseViewModel() {

    /**
     * Both the search collector in init and other code in this module write to this state.
     */
    internal val _screenState = MutableStateFlow(initialState)
    val screenState: StateFlow<GrowthCentreGovCmScreenState> = _screenState.asStateFlow()

    /**
     * This is the full list that filterSnippets searches, so results depend on whatever list is
     * assigned when a query is processed.
     */
    var tabItems: List<ListItem> = listOf()

    /**
     * These are the request parameters passed to the loader; a blank value removes its key instead
     * of being stored.
     */
    val filterMap = mutableMapOf<String, String>()

    /**
     * This holds the current load so the next restartSearch can cancel it first.
     */
    private var searchJob: Job? = null

    /**
     * It starts empty, and every value set here feeds the search pipeline below.
     */
    internal val _searchQuery = MutableStateFlow("")

    init {
        // The search pipeline is started once and lasts as long as viewModelScope.
        viewModelScope.launch {
            // A blank query passes at once (0 ms), so clearing the search resets the results
            // without delay, while a non-blank query waits for 300 ms without new input.
            // flatMapLatest drops an unfinished filter run when a newer query arrives, and catch
            // turns a failure into an empty list so collection keeps going.
            _searchQuery
                .debounce { query -> if (query.isBlank()) 0L else 300L }
                .flatMapLatest { query ->
                    flow<List<ListItem>> { emit(filterSnippets(query)) }
                        .catch { emitAll(flowOf(emptyList())) }
                }
                .flowOn(Dispatchers.Default)
                .collect { result ->
                    _screenState.update { it.copy(filterList = result) }
                }
        }
    }

    fun restartSearch() {
        // Cancelling first means a load started with older filters is not left running next to the
        // new one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            GrowthCentreDataLoader2(
                viewModel = this@GrowthCentreGovCmViewModel,
                requestParams = filterMap
            ).load()
        }
    }

    /**
     * This only edits filterMap; unlike updateByExtras, it does not reload the list.
     */
    fun applyFilterParams(argument: String?) {
        val filters = ApiRequestUtils.parseMap(argument)
        for (filter in filters) {
            // For example, parsed entries city=x and sort="" store city and remove any existing
            // sort.
            if (filter.key.isNotBlank() && filter.value.isNotBlank()) {
                filterMap[filter.key] = filter.value
            } else {
                filterMap.remove(filter.key)
            }
        }
    }

    /**
     * A radio filter was picked: its keys replace the current ones, the keys it depends on are
     * dropped, and the list is loaded again.
     */
    fun updateByExtras(extras: Map<String, String>, removeKeys: List<String>) {
        // The removals run before the extras, so a key that is both removed and supplied ends up
        // with the supplied value.
        removeKeys.forEach { filterMap.remove(it) }
        extras.forEach { (key, value) ->
            if (key.isNotBlank() && value.isNotBlank()) filterMap[key] = value else filterMap.remove(key)
        }
        restartSearch()
    }

    /** Shows tab data the parent page already loaded instead of requesting it (TabDataUpdater). */
    fun updateScreenStateWithUIData(tabData: GenericTabData) {
        TabDataUpdater(this, tabData).run()
    }

    /**
     * A blank query returns an empty list. Otherwise the result is the items above the start
     * marker, then a title showing the query, then the matches in their original order.
     */
    fun filterSnippets(query: String): ArrayList<ListItem> {
        val filterResList = ArrayList<ListItem>();
        if (query.isNotBlank()) {
            val allItems = mutableListOf<ListItem>()
            for(item1 in tabItems){
                // Only TextSnippetType1RvData items are matched; other item types never show up
                // among the results.
                if(item1 is TextSnippetType1RvData) {
                    // Title and subtitle are joined, with a missing one counted as empty text, so
                    // a query can match either.
                    val concatString = FuzzySearch.joinWithSpaces(
                        item1.title?.text ?: "",
                        item1.subtitle?.text ?: ""
                    )
                    if(fuzzyMatches(concatString, fuzzySearch, query)) {
                        allItems.add(item1)
                    }
                }
            }

            // Items before the list start marker stay above the results
            val dummyIndx =
                tabItems.indexOfFirst { item -> item is DummyViewData2 && item.id == "res_list_start_dummy_view_id" }
                    .takeIf { it >= 0 };
            // If the marker is missing, the result starts with the title. The marker itself is
            // left out because subList's end index is exclusive; with the marker at index 2, items
            // 0 and 1 are copied.
            if (dummyIndx != null) {
                val dummyviewItems = tabItems.subList(0, dummyIndx)
                filterResList.addAll(dummyviewItems)
            }

            // The no-match message is the default and is switched only when at least one item
            // matched; the title is added either way.
            var msg = R.string.not_matching_results_for
            if (allItems.isNotEmpty()) {
                msg = R.string.showing_results_for
            }
            val title = TitleData(
                title = TextData(
                    text = AppContextHolder.mContext.resources.getString(msg)
                        .format(query),
                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    gravity = 17,
                    fontWeight = 500
                )

            )
            val layoutConfig = LayoutConfigData.Presets.createBasePaddings()
            layoutConfig.marginTop = R.dimen.sushi_spacing_base
            layoutConfig.marginBottom = R.dimen.sushi_spacing_base
            title.layoutConfigData = layoutConfig
            filterResList.add(title)
            filterResList.addAll(allItems)
        }
        return filterResList
    }
}
