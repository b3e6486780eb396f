/*
 * Pushes a map of chosen values through the value selection use case and stores the rebuilt
 * snippet list on the view model.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a value selection map to the current snippets.
 */
suspend fun HandleValueSelectionMapCoroutine(
    viewModel: AddMeetingsViewModel,
    valueSelectionMap: Map<String, Set<String>>
) {
    // The use case, config and list are read before switching dispatchers, so the result is built
    // from this snapshot of uiList.
    val s = viewModel.valueSelectionUseCase
    val cfg = viewModel.identityConfig
    val cur = viewModel.state.value.uiList

    val next = withContext(Dispatchers.Default) {
        s.valueSelectionMap(
            identityConfig = cfg,
            groupKey = null,
            snippetDataList = cur,
            valueSelectionMap = valueSelectionMap,
            editMap = null
        )
    }
    viewModel.replaceSnippets(next)
}
