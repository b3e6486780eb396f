/*
 * Drives search for MetricDetailViewModel by filtering visibleItems with the latest query from
 * searchQueryFlow and writing the result to uiList. Non-blank queries wait 300 ms, and blank ones
 * are applied at once. flatMapLatest drops a stale filter once a newer query arrives.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

internal class MetricDetailSearchCoroutine(
    private val viewModel: MetricDetailViewModel
) {
    suspend fun run() {
        viewModel.searchQueryFlow
            .debounce { query ->
                if (query.isNotBlank()) 300L else 0L
            }
            .flatMapLatest { query ->
                // Falls back to the unfiltered items if the filtered flow fails
                flow { emit(viewModel.filterSnippets(query, viewModel.visibleItems)) }
                    .catch { emit(viewModel.visibleItems) }
            }
            .flowOn(Dispatchers.Default)
            .collect { result ->
                viewModel.stateFlow.update { it.copy(uiList = result) }
            }
    }
}
