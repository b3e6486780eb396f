package com.application.services.partner.order.ui.fragments.customerdelight

import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine function that handles a click on a "More Recommended Items" item
 * within the delight selection screen.
 *
 * This function performs the following:
 *  - Identifies the currently selected recommended item in the list
 *  - Updates the [TextWithRightRadioModel.isSelected] property of both
 *    the previously selected and newly selected items
 *  - Updates the [DelightSelectionViewModel.orderId] and
 *    [DelightSelectionViewModel.customerId] with the details of the clicked item
 *  - Emits the updated list to the UI via [DelightSelectionViewModel.actionState]
 *
 * @param viewModel The shared [DelightSelectionViewModel] managing selection state.
 * @param position The index of the clicked recommended item in the list.
 * @param item The [TextWithRightRadioModel] instance corresponding to the clicked item.
 */
suspend fun moreItemClickedCoroutine(
    viewModel: DelightSelectionViewModel,
    position: Int,
    item: TextWithRightRadioModel
) {
    // Perform list updates on the default dispatcher
    withContext(Dispatchers.Default) {

        // Retrieve the current list from the action state
        val originalList =
            viewModel.actionState.value?.data
                ?.toMutableList() ?: return@withContext

        // Find the currently selected item (if any)
        val currentSelection =
            originalList.indexOfFirst {
                (it as? TextWithRightRadioModel)?.isSelected == true
            }

        // If the clicked item is already selected, do nothing
        if (position == currentSelection) return@withContext

        // Update order and customer IDs with the selected item's details
        viewModel.apply {
            // The IDs are set before the list is checked, so they change even when position does
            // not hold a radio row.
            orderId = item.id
            // customerId is the row's title text (the list builds the row's button id from it) by
            // string interpolation, so a null title becomes the text "null".
            customerId = "${item.title?.text}"
        }

        // Deselect the previously selected item
        if (currentSelection > -1) {
            // The lookup may return another row type; a failed cast leaves the old selection
            // untouched.
            val currentItem =
                originalList.getOrNull(currentSelection)
                        as? TextWithRightRadioModel
            currentItem?.copy(isSelected = false)?.apply {
                // The slot is replaced rather than changed in place, so the old model stays as it
                // was for anything still holding it.
                originalList[currentSelection] = this
            }
        }

        // Select the newly clicked item
        val selectedItem =
            originalList.getOrNull(position) as? TextWithRightRadioModel

        // The list holds copies, so the change only shows once the rebuilt list is posted; the
        // models already in the list are not changed in place.
        selectedItem?.copy(isSelected = true)?.apply {
            originalList[position] = this
        }

        // This is set on every click that changes the selection, and never cleared here.
        viewModel.hasDelightItem = true
        // Post the updated list back to the ViewModel to update the UI
        viewModel.actionState.postValue(
            Resource.success(originalList)
        )
    }
}
