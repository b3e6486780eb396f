/*
 * Loads stories through the view model's repo and publishes loading, then success or error, to
 * storiesAssets.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.Resource

class StoriesLoadCoroutine(private val viewModel: StoriesViewModel) {
    suspend fun invokeSuspend() {
        viewModel.storiesAssets.value = Resource.loading()

        // A null currentStoryKey is passed as an empty string.
        val result = viewModel.repo.getStories(viewModel.loadingState, viewModel.currentStoryKey.orEmpty())
        result.onSuccess { response ->
            viewModel.storiesAssets.value = Resource.success(response)
        }.onFailure {
            // Errors carry both the message and the original throwable.
            viewModel.storiesAssets.value = Resource.error(it.message, throwable = it)
        }
    }
}
