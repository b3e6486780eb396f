/*
 * Loads the offer configuration and folds the outcome into the view model's UI state. It first
 * marks loading, with a title taken from the bundle. On success it replaces the list with curated
 * snippets and derives the title, the save-button flag and the action buttons. On failure it stops
 * loading and sets an error message and a no-content state.
 */
package com.application.services.partner.replacementoffer.config

import android.view.Gravity
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.getOrDefaultNonNull
import kotlinx.coroutines.flow.update

suspend fun ReplacementOfferConfigViewModel.getConfigCoroutine(bundle: Map<String, String>?) {
    val defaultTitle = _uiState.value.pageTitle
    val resolvedTitle = bundle.orEmpty().getOrDefaultNonNull("page_title", defaultTitle)

    // Clearing ncv hides any earlier no-content view while the request runs.
    _uiState.update { it.copy(isLoading = true, pageTitle = resolvedTitle, ncv = null) }
    val result = repository.getOfferConfig()
    result.getOrNull()?.let { configResponse ->
        _uiState.update { current ->
            val snippets = configResponse.snippets
            val curatedSnippets = snippetCurator.curate(snippets)
            val headerTitle = configResponse.header?.title?.value?.takeIf { it.isNotBlank() }
            // A blank header title such as " " falls through to a non-blank response title, then
            // to the current title.
            val finalTitle = headerTitle
                ?: configResponse.title?.takeIf { it.isNotBlank() }
                ?: current.pageTitle
            // The save button is enabled only when the curated snippets pass validation against
            // pendingHeaders.
            val isValid = inputValidationUseCase.validate(curatedSnippets, pendingHeaders)
            current.copy(
                uiList = curatedSnippets,
                isLoading = false,
                pageTitle = finalTitle,
                isSaveButtonEnabled = isValid,
                actionButtons = configResponse.actionButtons?.mapNotNull {
                    // Null entries and failed conversions are dropped.
                    it?.toButtonData()?.apply {
                        layoutConfigData.gravity = Gravity.CENTER
                    }
                } ?: emptyList()
            )
        }
    }
    // On failure the previous list and buttons stay as they were.
    result.exceptionOrNull()?.let { error ->
        _uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = error.message?.let { OneShotValue(it) },
                ncv = NoContentViewStateMapper.forException(error)
            )
        }
    }
}
