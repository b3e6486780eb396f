package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import kotlinx.coroutines.flow.update

/**
 * Returns every FilterRadioItem in the list to unselected and leaves other rows as they are. An
 * empty list gives an empty update.
 */
internal fun ValueSelectionViewModel.setAllRadioUnchecked() {
    stateFlow.update { current ->
    val updatedList = current.uiList.toMutableList().apply {
        for ((index, item) in this.withIndex()) {
            if (item is FilterRadioItem) {
                this[index] = item.withSelected(false)
            }
        }
    }
    // The copy uses the lambda's argument, so each retry rebuilds the list from the latest state.
    current.copy(uiList = updatedList)
    }
}
