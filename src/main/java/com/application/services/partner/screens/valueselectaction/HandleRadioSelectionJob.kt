/*
 * Applies a radio tap to the current list with the top-level onRadioItemSelected function, then
 * stores the result as the new list, both on the default dispatcher.
 */
package com.application.services.partner.screens.valueselectaction

import com.application.services.partner.ui.usecase.onRadioItemSelected
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleRadioSelectionJob(
    viewModel: SelectionActionViewModel,
    radioRenderer: TextWithRightRadioModel
) {
    // Starts from the stored unfiltered list, not the search-filtered one.
    val list = withContext(Dispatchers.Default) {
        onRadioItemSelected(
            radioRenderer,
            viewModel.selectionActionState.value.uiList
        )
    }
    withContext(Dispatchers.Default) {
        setNewListJob(viewModel, list)
    }
}
