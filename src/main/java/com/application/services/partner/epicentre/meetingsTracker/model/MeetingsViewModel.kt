/*
 * Holds the meetings screen state and filters allItems by a search query. searchQuery changes are
 * debounced, and flatMapLatest cancels an older search when a newer query arrives. An empty query
 * re-emits allItems unchanged. Any other query runs applySearch on Dispatchers.Default, and a
 * failure becomes an empty list. Each non-null result replaces uiList in _state, showing a
 * no-content item when the result is empty, and clears isLoading. startSearch, refresh and
 * fetchMeetings all relaunch getMeetingsData after cancelling the load before it.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingsRepo
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.usecase.applySearch
import com.application.services.partner.ui.usecase.MultilineTextSnippetSearchUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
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
import kotlinx.coroutines.withContext

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class MeetingsViewModel internal constructor(
    val repo: MeetingsRepo,
    initialState: MeetingsState,
    val snippetCurator: SnippetCurator,
    val markdownParser: MarkdownParser,
    private val multilineTextSnippetSearchUseCase: MultilineTextSnippetSearchUseCase,
    private val fuzzySearch: FuzzySearch
) : BaseViewModel() {

    internal val _state = MutableStateFlow(initialState)
    val state: StateFlow<MeetingsState> = _state.asStateFlow()

    /**
     * The field is read only when a query is processed, so assigning it does not re-filter by
     * itself; the new items show after the next searchQuery emission.
     */
    var allItems: List<ListItem>? = null
    val searchQuery = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // Non-blank queries wait 500 ms, while blank ones pass at once; a blank but non-empty
            // query such as two spaces still goes through applySearch instead of the empty-query
            // branch.
            searchQuery.debounce { if (it.isNotBlank()) 500L else 0L }.flatMapLatest { query ->
                if (query.isEmpty()) {
                    flowOf(allItems)
                } else {
                    flow { emit(withContext(Dispatchers.Default) {
                        applySearch(allItems, multilineTextSnippetSearchUseCase, fuzzySearch, query)
                    }) }
                        .catch { emitAll(flowOf(emptyList())) }
                }
            }.flowOn(Dispatchers.Default).collect { filteredItems ->
                if (filteredItems == null) return@collect
                // Only non-null lists get here, because a null allItems leaves the state
                // untouched.
                _state.update {
                    it.copy(
                        uiList = if (filteredItems.isNotEmpty()) {
                            filteredItems
                        } else {
                            NoContentViewStateMapper.forType(4)?.apply {
                                layoutConfigData.marginTop = R.dimen.sushi_spacing_alone
                            }?.let { noContent ->
                                listOf(noContent)
                            } ?: emptyList()
                        },
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * This holds the most recent load, so a new one can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Loads the meetings of the user's view mode (getMeetingsData); a load still running is
     * cancelled first.
     */
    fun startSearch() {
        // Cancelling first keeps only the latest load running, so an older load cannot finish
        // after a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { getMeetingsData() }
    }

    /** Pull to refresh and retries reload the list the same way. */
    fun refresh() = startSearch()

    fun fetchMeetings() = startSearch()

    companion object
}
