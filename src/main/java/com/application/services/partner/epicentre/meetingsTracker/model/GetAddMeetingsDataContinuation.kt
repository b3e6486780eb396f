/*
 * Loads the add-meetings screen, curates the returned snippets into the UI list and fills title,
 * list, bottom button and its enabled flag; failures set a one-shot error instead.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update

suspend fun AddMeetingsViewModel.getAddMeetingsData() {
    // Clearing ncv hides any earlier no-content view while the reload runs.
    _state.update { it.copy(isLoading = true, ncv = null) }
    repo.getAddMeetingsData().onSuccess {
        _state.update { uiState ->
            val uiList = snippetCurator.curate(it.results)
            uiState.copy(
                isLoading = false,
                pageTitle = it.title,
                uiList = uiList,
                bottomButtonData = it.bottomButtonData?.toButtonData(),
                isBottomButtonEnabled = inputValidationUseCase.validate(uiList, cache),
                )
        }
    }.onFailure {
        // A no-content view appears only when uiList is null or empty, so a failed refresh keeps
        // content already shown; a null exception message sets no error message.
        _state.update { uiState ->
            uiState.copy(
                isLoading = false,
                errorMessage = it.message?.let { msg -> OneShotValue(msg) },
                ncv = if (uiState.uiList.isNullOrEmpty()) NoContentViewStateMapper.forException(it)
                else null
            )
        }
    }
}
