/*
 * Toggles one checkbox in the multiple-selection list inside a single selectionState update. At
 * the maximum, a new selection is refused with an error; otherwise the item list is rebuilt off
 * the main thread and the button state is recomputed.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun MultipleMenuItemSelectionViewModel.onCheckBoxClick(
    snippet: TextWithRightCheckboxModel
) {
    selectionState.update {
        val identityConfig = snippet.identityConfig
        // Selecting one more item is refused once the maximum is reached
        if (identityConfig?.type() == "selected_items" && !snippet.isSelected) {
            // Only an unselected item of type selected_items is checked here, so deselecting is
            // allowed even at the maximum.
            if (selectedCount() >= maxSelectionCount) {
                val errorMessage = AppContextHolder.mContext.resources.getQuantityString(
                    R.plurals.you_can_only_select_n_items, maxSelectionCount, maxSelectionCount
                )
                return@update it.copy(errorMessage = OneShotValue(errorMessage))
            }
        }

        val selectionList = selectionState.value.menuItems.toMutableList()
        val menuItems = withContext(Dispatchers.Default) {
            ValidateSelectionCoroutine(
                this@onCheckBoxClick,
                snippet,
                selectionList,
            ).validate()
        }
        // The button is enabled for a count above zero that lies between the minimum and the
        // maximum; with min 2 and max 4, a count of 3 enables it and 5 does not.
        val totalSelected = selectedCount()
        it.copy(
            menuItems = menuItems,
            isActionButtonEnabled = totalSelected > 0 && totalSelected >= minSelectionCount && totalSelected <= maxSelectionCount
        )
    }
}
