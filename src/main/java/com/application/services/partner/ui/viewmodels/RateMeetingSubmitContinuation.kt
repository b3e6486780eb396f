/*
 * Submits the rating answers and mirrors the request's progress into the view model's state flow:
 * loading first, then either the returned dialog data or an error message.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update

/**
 * Body of the coroutine launched by RateMeetingViewModel.submitRatingForm.
 */
internal class RateMeetingSubmitContinuation(
    private val viewModel: RateMeetingViewModel
) {
    public suspend operator fun invoke() {
        // Setting isSubmitted before the update makes primaryButtonEnabled false while the request
        // runs, so the form cannot be sent twice.
        viewModel.isSubmitted = true
        viewModel.mutableState.update {
            it.copy(
                isLoading = true,
                primaryButtonEnabled = viewModel.isComplete && !viewModel.isSubmitted,
            )
        }
        val sendForm = viewModel.repo.submitRatingData(viewModel.answerMap)
        if (sendForm.isSuccess) {
            val value = sendForm.getOrThrow()
            viewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    dialogData = value.dialogData,
                )
            }
        }
        // On failure isSubmitted is reset, so the button enables again exactly when the form is
        // complete; a null exception message leaves errorMessage null.
        sendForm.exceptionOrNull() ?.let {
            viewModel.isSubmitted = false
            viewModel.mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    errorMessage = it.message?.let { msg -> OneShotValue<String>(msg) },
                    primaryButtonEnabled = viewModel.isComplete && !viewModel.isSubmitted,
                )
            }
        }
    }
}
