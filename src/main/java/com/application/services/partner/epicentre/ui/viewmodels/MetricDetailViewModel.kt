/*
 * Holds the metric detail screen's state, which the UI reads through the read-only state view of
 * stateFlow. loadMetricDetails starts fetchMetricDetails with the given params and cancels a fetch
 * still running, and fetchData repeats it with queryParams. fetchMetricList launches
 * MetricDetailSearchCoroutine once while it stays active. filterSnippets builds a searched list
 * from the curated items: the header items, the first SnippetItem, a result title, then each
 * matching section. replaceList hands a click action to replaceListActionCoroutine.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.epicentre.repo.MetricDetailRepo
import com.application.services.partner.epicentre.states.MetricDetailState
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.fuzzyMatches
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.model.SnippetItem
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class MetricDetailViewModel internal constructor(
    val repo: MetricDetailRepo,
    initialState: MetricDetailState,
    val snippetCurator: SnippetCurator,
    private val fuzzySearch: FuzzySearch,
) : BaseViewModel() {

    val stateFlow = MutableStateFlow(initialState)
    val state = stateFlow.asStateFlow()

    var expandedSections = linkedMapOf<String, Any>()

    val searchQueryFlow = MutableStateFlow("")

    var visibleItems: List<ListItem> = emptyList()

    var searchJob: Job? = null

    /**
     * Curates the response, then suspends while curatedListCoroutine runs on Dispatchers.Default
     * with the response and the curated list, and returns that same list.
     */
    internal suspend fun curateSnippets(genericSnippetResponse: GenericSnippetResponse): List<ListItem> {
        val curated = snippetCurator.curate(genericSnippetResponse.results)
        withContext(Dispatchers.Default) {
            curatedListCoroutine(genericSnippetResponse, curated)
        }
        return curated
    }


    fun filterSnippets(
        query: String, curated: List<ListItem>,
    ): List<ListItem> {
        // An empty or whitespace-only query returns the curated list unchanged, with no result
        // title.
        if (query.isBlank()) return curated

        val ans = mutableListOf<ListItem>()
        val list = mutableListOf<ListItem>()

        // A section runs from a matching TextSnippetType1RvData to the DummyViewData2 whose id is
        // "snippet_id_end_" plus the item's id, inclusive. For example, a match at index 4 with
        // its end marker at index 9 adds indices 4 to 9. A match with no end marker adds nothing.
        curated.forEachIndexed { index, item ->
            if (item is TextSnippetType1RvData) {
                // A null title or subtitle counts as an empty string, so matching still runs on
                // the other text.
                val sequences = arrayOf(item.title?.text ?: "", item.subtitle?.text ?: "")

                val joinStr = FuzzySearch.joinWithSpaces(*sequences)
                if (fuzzyMatches(joinStr, fuzzySearch, query)) {
                    val endIndex = curated.indexOfFirst {
                        it is DummyViewData2 && it.id.contentEquals("snippet_id_end_${item.id}")
                    }
                    if (endIndex >= 0)
                        list.addAll(curated.subList(index, endIndex + 1))
                }
            }
        }

        // Every item before the "res_list_start_dummy_view_id" marker, not including the marker
        // itself, is kept as the header. If the marker is missing, no header is kept.
        val endIndex =
            curated.indexOfFirst { it is DummyViewData2 && it.id == "res_list_start_dummy_view_id" }


        if (endIndex >= 0)
            ans.addAll(curated.subList(0, endIndex))


        // Only the first SnippetItem in the curated list is appended, and only if one exists.
        curated.firstOrNull { it is SnippetItem }?.let { ans.add(it) }

        // The title text depends on whether any section matched, and the query is formatted into
        // that string.
        val semanticString = if (list.size > 0) R.string.showing_results_for
        else R.string.not_matching_results_for

        val mContext = AppContextHolder.mContext

        val titleText = mContext.resources.getString(semanticString).format(query)

        ans.add(
            TitleData(
                title = TextData(
                    text = titleText,
                    textSize = mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                    fontWeight = 500,
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL,
                ),
            ).apply {
                // The margins are set as dimension resource ids, not as pixel values.
                layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
                    .apply {
                        marginTop = R.dimen.sushi_spacing_base
                        marginBottom = R.dimen.sushi_spacing_base
                    }
            }
        )

        // Matched sections come after the title, in the order their start items appear in the
        // curated list.
        ans.addAll(list)
        return ans
    }

    /** The filters and deeplink params the list is loaded with. */
    var queryParams: LinkedHashMap<String, String> = linkedMapOf()

    private var searchCollectJob: Job? = null

    /**
     * Starts applying the search query to the loaded items (once per view model); the items
     * themselves come from loadMetricDetails.
     */
    fun fetchMetricList() {
        // A second call while the job is active does nothing. Once the job has finished or been
        // cancelled, a new call starts it again.
        if (searchCollectJob?.isActive == true) return
        searchCollectJob = viewModelScope.launch { MetricDetailSearchCoroutine(this@MetricDetailViewModel).run() }
    }

    /** Loads the metric list for [params]; a load still running is cancelled. */
    fun loadMetricDetails(params: Map<String, String>) {
        // Only the latest call keeps loading. The earlier coroutine is cancelled at its next
        // suspension point.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { fetchMetricDetails(params) }
    }

    /** Loads the list again with the current params (pull to refresh, retry). */
    fun fetchData() = loadMetricDetails(queryParams)

    /** Swaps the list section that [action] names (expand or collapse). */
    fun replaceList(action: ReplaceListAction?) {
        // Each call launches its own coroutine, and earlier ones are not cancelled.
        viewModelScope.launch { replaceListActionCoroutine(action) }
    }
}
