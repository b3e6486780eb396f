/*
 * Sets every checkbox item that shares the tapped item's identity id, the SELECT_ALL item
 * included, to the opposite of the tapped item's current state, and returns the result as a new
 * list.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.CheckBoxChangePayload
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// Continuation class for SelectAll behavior
class SelectAllContinuation(
    private val items: List<ListItem>,
    private val checkboxItem: TextWithRightCheckboxModel
) {
    operator fun invoke(): List<ListItem> {
        val list = ArrayList(items)
        val selectedElement = !checkboxItem.isSelected
        list.forEachIndexed { ind, listItem ->
            if (listItem is TextWithRightCheckboxModel && listItem.identity?.id == checkboxItem.identity?.id) {
                // The payload carries the item id and new state alongside the copied flag.
                list[ind] =
                    listItem.copy(
                        isSelected = selectedElement,
                        payload = CheckBoxChangePayload.SelectedState(listItem.getId(), selectedElement)
                    )
            }
        }
        return list
    }
}
