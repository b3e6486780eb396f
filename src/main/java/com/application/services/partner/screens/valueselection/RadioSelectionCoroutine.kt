package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem.FilterRadioItem
import kotlinx.coroutines.flow.update

/**
 * A radio row changed: among the radio rows of its key only the row at [position] keeps the new
 * state, the row's value and label become the selection of that key, and the action button is
 * enabled once every key has a value (areValuesSelected).
 */
internal suspend fun ValueSelectionViewModel.RadioSelectionCoroutine(
    item: FilterRadioItem,
    isSelected: Boolean,
    position: Int
) {
    val key = item.resolveKey()
    selectedRadioItem = item
    ValueSelectionViewModel.updateSelections(this, key, item.withSelected(isSelected))
    val enabled = areValuesSelected()
    stateFlow.update {
    val updatedList = it.uiList.toMutableList().apply {
        for ((index, row) in this.withIndex()) {
            if (row is FilterRadioItem && row.resolveKey() == key) {
                this[index] = row.withSelected(index == position && isSelected)
            }
        }
    }
    it.copy(uiList = updatedList, isActionButtonEnabled = enabled)
    }
}
