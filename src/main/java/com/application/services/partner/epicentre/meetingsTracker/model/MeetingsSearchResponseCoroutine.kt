/*
 * Supplies the meeting response, reusing viewModel.lastResponse when its results are not empty and
 * otherwise fetching from meetingRepo. isLoading is set for the duration of the fetch. A response
 * with empty results yields null and is not cached; any other response becomes lastResponse.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorResponse
import kotlinx.coroutines.flow.update

class MeetingsSearchResponseCoroutine(
    private val viewModel: MeetingsResSelectorViewModel,
) {
    suspend fun search(): MeetingResSelectorResponse? {
        return viewModel.lastResponse
            ?.takeIf { !MeetingsResSelectorViewModel.isResultEmpty(viewModel, it.results) }
            ?: run {
                // The finally block clears isLoading even when the fetch throws or the coroutine
                // is cancelled.
                viewModel._state.update { state -> state.copy(isLoading = true) }
                try {
                    viewModel.meetingRepo.getMeetingResSelectData()
                } finally {
                    viewModel._state.update { state -> state.copy(isLoading = false) }
                }
            }
                .getOrNull()
                ?.also { response ->
                    if (MeetingsResSelectorViewModel.isResultEmpty(viewModel, response.results)) {
                        // This exits search itself, so lastResponse is not overwritten.
                        return null
                    }
                    viewModel.lastResponse = response
                }
    }
}
