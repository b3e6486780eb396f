/*
 * Replaces the stored list and sets whether the action button is enabled, by validating the new
 * items against the selected values and the initial items.
 */
package com.application.services.partner.screens.valueselectaction

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun setNewListJob(
    viewModel: SelectionActionViewModel, items: List<ListItem>
) {
    var isActionButtonEnabled:Boolean = false
    // update can run this lambda again if the state changed meanwhile, so validation may run more
    // than once per call.
    viewModel.selectionActionState.update { oldState ->
        isActionButtonEnabled = withContext(Dispatchers.Default) {
            areInputsValidCoroutine(
                items = items,
                selectedValues = viewModel.selectedValues,
                initialListItems = viewModel.items
            )
        }
        oldState.copy(
            uiList = items,
            isActionButtonEnabled = isActionButtonEnabled
        )
    }
}
