/*
 * Toggles one checkbox in a group sharing its identity id and returns a new list. Tapping the
 * SELECT_ALL item delegates to SelectAllContinuation; tapping any other item flips it and then
 * sets the group's SELECT_ALL tick to whether every non-select-all item in the group is now
 * selected.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.CheckBoxChangePayload
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Continuation class for onCheckboxSelected
class OnCheckboxSelectedContinuation(
    private val checkboxItem: TextWithRightCheckboxModel,
    private val useCase: CheckboxSelectionUseCase,
    private val items: List<ListItem>
) {
    suspend fun invoke(): List<ListItem> {
        // The input list is not modified; both branches work on a copy.
        return if (checkboxItem.extraData == "SELECT_ALL") {
            withContext(Dispatchers.Default) {
                SelectAllContinuation(items, checkboxItem).invoke()
            }
        } else {
            val list = ArrayList(items)
            var selectAllButtonData: Pair<Int, TextWithRightCheckboxModel>? = null
            var selectedCount = 0
            var totalCount = 0
            list.forEachIndexed { ind, listItem ->
                if (listItem is TextWithRightCheckboxModel && listItem.identity?.id == checkboxItem.identity?.id) {
                    // Only the last SELECT_ALL item seen in the group is remembered.
                    if (listItem.extraData == "SELECT_ALL") {
                        selectAllButtonData = ind to listItem
                    } else {
                        totalCount++
                        if (listItem.getId() == checkboxItem.getId() && listItem.identity?.id == checkboxItem.identity?.id) {
                            // The new state comes from the tapped item's isSelected, not from the
                            // list entry's.
                            val selectedElement = !checkboxItem.isSelected
                            list[ind] = listItem.copy(
                                isSelected = selectedElement,
                                payload = CheckBoxChangePayload.SelectedState(listItem.getId(), selectedElement)
                            )
                            if (selectedElement) {
                                selectedCount++
                            }
                        } else if (listItem.isSelected) {
                            selectedCount++
                        }
                    }
                }
            }
            selectAllButtonData?.let { pair ->
                val shouldUpdateSelectAllTick = totalCount == selectedCount
                val oldElement = pair.second
                list[pair.first] = oldElement.copy(
                    isSelected = shouldUpdateSelectAllTick,
                    payload = CheckBoxChangePayload.SelectedState(oldElement.getId(), shouldUpdateSelectAllTick)
                )
            }
            list
        }
    }
}
