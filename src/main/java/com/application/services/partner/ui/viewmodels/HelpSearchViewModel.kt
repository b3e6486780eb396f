/*
 * Turns typed help search text into results. Values written to searchQuery feed a debounced flow
 * started in init. Each settled query replaces any search still running, because flatMapLatest
 * cancels the previous inner flow. Every emitted Resource first adjusts connectionState by its
 * status and is then posted to searchResults. adapterList maps a successful response to title rows
 * for display.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.data.model.SearchResponse
import com.application.services.partner.data.repos.SharedRepo
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class HelpSearchViewModel(private val repository: SharedRepo) : BaseViewModel() {
    
    /**
     * Set this on each keystroke; a StateFlow ignores a value equal to its current one, so setting
     * the same text again starts no new search.
     */
    val searchQuery = MutableStateFlow("")
    
    val searchResults = MutableLiveData<Resource<SearchResponse>>()
    
    init {
        connectionState.value = 5
        
        // The initial empty value passes the zero debounce at once, so a search for "" runs as
        // soon as the view model is created.
        viewModelScope.launch {
            searchQuery
                // An empty query is handled at once, anything else waits for typing to settle
                .debounce { if (it.isEmpty()) SEARCH_DELAY_ZERO else SEARCH_DELAY_DEFAULT }
                .flatMapLatest { query ->
                    flow {
                        emit(Resource.loading())
                        
                        // A failure returned inside the Result becomes an error resource here; the
                        // catch below covers exceptions thrown instead.
                        val result = repository.getSearchResults(query)
                        result.onSuccess {
                            emit(Resource.success(it))
                        }.onFailure {
                            emit(Resource.error(it.message))
                        }
                    }.catch { e ->
                        emit(Resource.error(e.message))
                    }
                }
                .collect { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            updateConnectionState(true, true)
                        }
                        Status.SUCCESS -> {
                            updateConnectionState(false, false)
                        }
                        Status.ERROR -> {
                            connectionState.value = 5
                        }
                    }
                    // Posted after the connection state update, for every status including
                    // loading.
                    searchResults.value = resource
                }
        }
    }

    /**
     * The search results as list rows: one title row per result, carrying the result's deeplink
     * as extraData for the tap.
     */
    fun adapterList(response: SearchResponse): List<ListItem> =
        response.searchResults.orEmpty().filterNotNull().map { result ->
            TitleData(
                title = TextData(result.name.orEmpty()),
                extraData = result.deeplink
            )
        }
    
    companion object {
        private const val SEARCH_DELAY_DEFAULT = 400L
        private const val SEARCH_DELAY_ZERO = 0L
    }
}
