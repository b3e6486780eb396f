/*
 * Applies a checkbox tap to the current list through the view model's use case, then stores the
 * result as the new list, both off the main thread.
 */
package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleCheckboxSelectionJob(
    viewModel: SelectionActionViewModel,
    checkboxRenderer: TextWithRightCheckboxModel
) {
    // Starts from the stored unfiltered list, not the search-filtered stateFlow list.
    val list = withContext(Dispatchers.Default) {
        viewModel.checkboxSelectionUseCase.onCheckboxSelected(
            checkboxRenderer,
            viewModel.selectionActionState.value.uiList
        )
    }
    withContext(Dispatchers.Default) {
        setNewListJob(viewModel, list)
    }
}
