/*
 * Holds the state of a resource selection screen and updates it along two paths.
 * getMeetingResSelectData fetches from the repo, curates the results into list items, caches them
 * in currentItems and sets the list and page title. On failure it sets an error message instead.
 * Separately, every value written to searchQuery runs through a debounced pipeline. A blank query
 * restores currentItems, and any other query is searched and then filtered on background
 * dispatchers. Both paths write the same MutableStateFlow, which the UI reads through uiState.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorResponse
import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingResSelectRepo
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType33Config
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class MeetingsResSelectorViewModel(
    val meetingRepo: MeetingResSelectRepo,
    initialState: MeetingsResSelectorState,
    val snippetCurator: SnippetCurator
) : BaseViewModel() {

    companion object {
        // Constants
        const val DEFAULT_FLAGS = 0

        /** Whether [list] holds no snippet items (see the instance isResultEmpty). */
        fun isResultEmpty(viewModel: MeetingsResSelectorViewModel, list: List<GenericSnippetData>?): Boolean =
            viewModel.isResultEmpty(list)
    }

    /**
     * Only this class writes this flow; uiState exposes it read-only.
     */
    private val state = MutableStateFlow(initialState)

    /** The screen state, as the search helpers update it. */
    internal val _state: MutableStateFlow<MeetingsResSelectorState> get() = state
    val uiState = state.asStateFlow()

    /**
     * The initial blank query passes with no debounce and returns currentItems, which is still
     * null, so the collector leaves the state unchanged.
     */
    internal val searchQuery = MutableStateFlow("")
    var lastResponse: MeetingResSelectorResponse? = null
    /**
     * Last curated list, reused when the query turns blank; null until the first successful load.
     */
    var currentItems: List<ListItem>? = null

    internal val fuzzySearch: FuzzySearch by lazy { FuzzySearch() }

    init {
        viewModelScope.launch {
            searchQuery
                .debounce { if (it.isNotBlank()) 500L else 0L }
                .flatMapLatest { query ->
                    flow { emit(applySearch(query)) }
                        .catch { emitAll(flowOf(emptyList())) }
                }
                .flowOn(Dispatchers.Default)
                .collect { items ->
                    if (items != null) {
                        state.update {
                            it.copy(
                                uiList = items,
                                isLoading = false
                            )
                        }
                    }
                }
        }
    }

    private suspend fun applySearch(query: String): List<ListItem>? {
        return if (query.isBlank()) {
            currentItems
        } else {
            // The search runs on IO, and its response is then filtered by the query on Default.
            val response = withContext(Dispatchers.IO) {
                MeetingsSearchResponseCoroutine(this@MeetingsResSelectorViewModel).search()
            }

            withContext(Dispatchers.Default) {
                MeetingsSearchFilterCoroutine(
                    response,
                    this@MeetingsResSelectorViewModel,
                    query
                ).filter()
            }
        }
    }

    // True when the list is null or no snippet holds a non-empty item list
    private fun isResultEmpty(list: List<GenericSnippetData>?): Boolean {
        // For example, a list whose only payload is an ImageTextSnippetType33Config with empty
        // items still counts as empty.
        if (list == null) {
            return true
        }

        for (item in list) {
            val config = item.payload as? ImageTextSnippetType33Config ?: continue
            if (config.items?.isNotEmpty() == true) {
                return false
            }
        }
        return true
    }

    /*****
     * Func. Name: getMeetingResSelectData
     * No params.
     * Loads the list of resources from the meetings repo
     * Response is mapped to the list of ListItem to be displayed
     * on the UI
     ****/
    fun getMeetingResSelectData() {
        viewModelScope.launch {
            // Clears any earlier no-content view while the new load is in progress.
            state.update {
                it.copy(
                    isLoading = true,
                    ncv = null
                )
            }
            // On failure the coroutine ends here and leaves the earlier list as it was.
            val response = meetingRepo.getMeetingResSelectData().getOrElse { exception ->
                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = exception.message?.let { OneShotValue(it) },
                        ncv = if (it.uiList.isEmpty())
                            NoContentViewStateMapper.forException(exception) else null
                    )
                }
                return@launch
            }

            var oldState: MeetingsResSelectorState
            var newState: MeetingsResSelectorState
            // Retries if the state changed between reading and writing, such as from the search
            // collector, so neither update is lost; curation and currentItems are redone on each
            // retry.
            do {
                oldState = state.value

                val items = snippetCurator.curate(
                    response.results
                )
                currentItems = items

                newState = oldState.copy(
                    uiList = items,
                    isLoading = false,
                    pageTitle = response.title
                        ?.value
                        ?.takeIf {
                            it.isNotBlank()
                        } ?: AppContextHolder.mContext.resources.getString(
                        R.string.select_user
                    )
                )
            } while (state.compareAndSet(oldState, newState).not())
        }
    }
}
