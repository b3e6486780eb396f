/*
 * Keeps a list screen's state in a StateFlow and rebuilds its list whenever the search query or
 * filter text changes. On creation it fetches once, then collects queryState. Each criteria pair,
 * debounced while a query is typed, is copied into query and filterText, and then setNewList runs
 * on the default dispatcher.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.order.repos.ResStatusRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.usecase.InputItemInteractionUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FuzzySearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ResStatusViewmodel(
    val repo: ResStatusRepo,
    initialState: ResStatusState,
    val snippetCurator: SnippetCurator,
    val fuzzySearch: FuzzySearch,
) : BaseViewModel() {
    /**
     * The first value is the search query and the second is the filter text.
     */
    val queryState = MutableStateFlow(Pair("","")) //default query
    var inputInteractionUseCase: InputItemInteractionUseCase? = null

    var filterText = ""
    var query: String? = null
    var refreshPageConfig: RefreshPageConfig? = null
    var items = initialState.uiList

    val mutableState = MutableStateFlow(initialState)

    suspend fun fetchResStatus() {
        withContext(Dispatchers.Default) {
            this@ResStatusViewmodel.setNewList()
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            // getData runs on viewModelScope, so clearing the view model cancels it.
            this@ResStatusViewmodel.getData()
        }
    }

    val uiState = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            fetchResStatus()

            // The starting empty pair is collected too, so setNewList runs again right after the
            // first fetch.
            queryState
                .debounce {
                    // wait only while a query is being typed
                    if (it.first.isNotEmpty()) 500L else 0L
                }.flatMapLatest { criteria ->
                    query = criteria.first
                    filterText = criteria.second
                    // A newer criteria pair cancels a fetch still running here, because
                    // flatMapLatest drops the previous inner block.
                    fetchResStatus()

                    flowOf(Unit)
                }.collect {}
        }
    }

    companion object
}
