package com.application.services.partner.epicentre.kamchat.ui

import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse
import kotlinx.coroutines.flow.update

/**
 * Resolve the effective response to filter:
 * - Prefer pendingResponse (most recently fetched) when it has entries
 * - Else, attempt a fresh fetch and use it when it has entries
 * - Else, fall back to lastResponse
 */
suspend fun KamChatListViewModelSearchResponseContinuation(viewModel: KamChatListViewModel): KamChatListResponse? {
    // A pendingResponse with entries skips the network fetch, and an empty one is treated as
    // absent.
    return viewModel.pendingResponse?.takeIf { !it.resList.isNullOrEmpty() } ?: run {
        viewModel.stateFlow.update { current -> current.copy(isLoading = true) }
        viewModel.repository.getSearchList()
    }.let { fetched: Result<KamChatListResponse> ->
        // Only a successful, non-empty fetch is stored as pendingResponse, and failures or empty
        // results fall back to lastResponse.
        fetched.getOrNull()?.takeIf { !it.resList.isNullOrEmpty() }?.also { res ->
            viewModel.pendingResponse = res
        }
    } ?: viewModel.lastResponse
}
