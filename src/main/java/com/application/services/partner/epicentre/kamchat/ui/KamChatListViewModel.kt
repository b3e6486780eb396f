/*
 * Loads a chat list from the repository, curates it into UI items and publishes them as state that
 * screens read through readOnlyState. A load stores the raw response and the curated items, and a
 * debounced search-query stream filters those same items. Because flatMapLatest is used, a new
 * query cancels a search still running, and a search that throws shows an empty list. A click on
 * an item saves its res id in preferences, then either toggles an accordion off the main thread or
 * passes the action on to the screen.
 */
package com.application.services.partner.epicentre.kamchat.ui

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.kamchat.data.KamChatRepository
import com.application.services.partner.epicentre.kamchat.domain.KamChatListCurator
import com.application.services.partner.epicentre.kamchat.domain.curateData
import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse
import com.application.services.partner.epicentre.kamchat.model.KamChatListState
import com.application.services.partner.epicentre.kamchat.model.KamChatResData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
class KamChatListViewModel(val repository: KamChatRepository,
                           val curator: KamChatListCurator,
                           initialState: KamChatListState) : BaseViewModel(), ItemActionListener {

    /**
     * Both the load coroutine and the search collector write here, so whichever writes last
     * decides what the screen shows.
     */
    val stateFlow = MutableStateFlow(initialState)

    val readOnlyState: StateFlow<KamChatListState> = stateFlow.asStateFlow()

    private var queryParams: Map<String, String>? = null
    var lastResponse: KamChatListResponse? = null

    /**
     * Holds the curated list from the last successful load. It is passed back to the curator on
     * the next load, and applySearch uses it as the unfiltered base. A failed load leaves it
     * unchanged.
     */
    var items: List<ListItem> = listOf()

    val searchQuery = MutableStateFlow("")
    var pendingResponse: KamChatListResponse? = null
    var pendingItems: List<ListItem>? = null

    init {
        viewModelScope.launch {
            // A blank query goes through at once, so clearing the search restores the full list
            // straight away. Typed text waits for 500 ms of quiet: typing "ab" and then "abc"
            // within 500 ms runs one search, for "abc".
            searchQuery
                .debounce { if (it.isBlank()) 0L else 500L }
                .flatMapLatest { query ->
                    flow { emit(applySearch(query)) }.catch { emit(emptyList()) }
                }
                .flowOn(Dispatchers.Default)
                .collect { list ->
                    stateFlow.update { it.copy(uiList = list, isLoading = false) }
                }
        }
    }

    internal val fuzzySearch by lazy { FuzzySearch() }

    fun getKamChatList(data: Map<String, String>) {
        viewModelScope.launch {
            queryParams = data
            pendingResponse = null
            // Clearing emptyStateConfig stops an earlier error view from staying on screen while
            // the new request runs.
            stateFlow.update { it.copy(isLoading = true, emptyStateConfig = null) }
            val newState = withContext(Dispatchers.Default) {
                // Takes a snapshot of the current state. onSuccess or onFailure then replaces it,
                // and the finished copy is published only after returning from Default.
                var state = stateFlow.value
                repository.getKamChatList(data)
                    .onSuccess { response ->
                        lastResponse = response
                        items = curator.curateData(response, items)
                        state = state.copy(uiList = items, isLoading = false)
                    }
                    .onFailure { error ->
                        state = state.copy(
                            uiList = emptyList(),
                            isLoading = false,
                            errorMessage = error.message?.let { OneShotValue(it) },
                            emptyStateConfig = NoContentViewStateMapper.forException(error)
                        )
                    }
                state
            }
            // Reads the query at the moment the load finishes. The search collector may still
            // publish later and overwrite this value.
            if (searchQuery.value.isBlank()) {
                stateFlow.value = newState
            } else {
                // A search is active: filter the freshly loaded list with the current query.
                val filtered = applySearch(searchQuery.value)
                stateFlow.value = newState.copy(uiList = filtered, isLoading = false)
            }
        }
    }

    /** Updates the query used to filter the list. */
    fun onSearchQueryChanged(query: String) {
        // MutableStateFlow ignores a value equal to the current one, so setting the same query
        // again does not run a new search.
        searchQuery.value = query
    }

    /** Returns the full list for a blank query, otherwise the list filtered by the query. */
    private suspend fun applySearch(query: String): List<ListItem> {
        // Returns the stored list itself, not a filtered copy.
        if (query.isBlank()) return items
        val response = withContext(Dispatchers.IO) { KamChatListViewModelSearchResponseContinuation(this@KamChatListViewModel) }
        return withContext(Dispatchers.Default) {
            // filterIsInstance drops any result element that is not a ListItem.
            KamChatListViewModelSearchFilteredContinuation(response, this@KamChatListViewModel, query).filterIsInstance<ListItem>()
        }
    }

    /**
     * Change events are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}

    override fun onItemClicked(item: ListItem?, position: Int) {
        // Clicks on any other item type do nothing at all, not even saving the res id.
        if (item is LeftImageTitleSubtitleTagData) {
            // Remember the res id of the clicked item.
            val resData = item.extraData as? KamChatResData
            // The key is written even when extraData is not a KamChatResData, using the value
            // ListUtils2.nullToEmpty returns for null.
            val resId = ListUtils2.nullToEmpty(resData?.resId)
            AppPreferences2.putString("res_id", resId)

            // Accordion actions are expanded or collapsed here; all other actions go to the screen.
            val clickAction = item.clickAction
            // Only this exact label toggles an accordion in place; every other action, including a
            // null one, is sent to the screen through clickActionEvents.
            if (clickAction?.getLabel() == "accordion_expand_collapse") {
                // Runs on Default, so the click handler returns without waiting for the toggle.
                viewModelScope.launch(Dispatchers.Default) {
                    KamChatListViewModelExpandCollapseContinuation(clickAction, item, this@KamChatListViewModel)
                }
            } else {
                sendClickAction(clickAction)
            }
        }
    }
}
