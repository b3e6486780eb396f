/*
 * Loads a snippet by id through the repository and publishes either the curated items, header and
 * footer, or an error, into the view model's state flow. Loading is switched on before the request
 * and switched off again in both outcomes. On success, inputUseCase is rebuilt from the curated
 * items and the input constraints, and its selection check decides whether the footer starts
 * disabled.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.ui.usecase.InputItemInteractionUseCase
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import kotlinx.coroutines.flow.update

internal suspend fun InputSelectionViewModel.getGenericSnippet(snippetId: String?) {
    // A null id returns at once, so the state is left untouched and isLoading is never set.
    if (snippetId == null) return
    mutableState.update {
        it.copy(isLoading = true)
    }
    repository.getInputSelectionSnippet(
        snippetId,
        linkedMapOf(),
    ).fold(
        onSuccess = {

            items = snippetCurator.curate(it.results)
            val uiList = items

            inputUseCase = InputItemInteractionUseCase(uiList , it.inputConstraints)

            mutableState.update { state ->
                // Header and footer are curated again on every retry of the state update
                val header = snippetCurator.curate(listOf(it.genericHeader)).firstOrNull() as? GenericHeaderData<*>
                val footer = (snippetCurator.curate(listOf(it.genericFooter)).firstOrNull() as? SectionRenderer<*>).apply {
                    // The comparison with false leaves the footer enabled when the check yields
                    // null rather than false.
                    this?.setDisabled(inputUseCase?.isSelectionValid() == false)
                }
                state.copy(
                    uiList = uiList,
                    genericHeader = header,
                    genericFooter = footer,
                    isLoading = false,
                    background = it.backgroundColor,
                )
            }

            showNoContent(it.emptyState?.toViewStateData())
        },
        onFailure = { error ->
            mutableState.update {
                it.copy(isLoading = false, errorMessage = OneShotValue(error.message))
            }
            showError(error)
        },
    )
}
