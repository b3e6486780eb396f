/*
 * Applies a radio selection to a list. When the tapped item was not already selected, every radio
 * item sharing its identity id is copied with isSelected set to whether its hash equals the tapped
 * one, plus a matching SelectedState payload. The copies go into a new list; an already selected
 * item returns the input list unchanged.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.SelectionState
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun onRadioItemSelected(
    selected: TextWithRightRadioModel,
    items: List<ListItem>
): List<ListItem> {
    // update other selected state
    if (!selected.isSelected) {
        val updatedList = items.toMutableList()

        for (i in updatedList.indices) {
            val item = updatedList.getOrNull(i) as? TextWithRightRadioModel
                ?: continue
            // Items with a different id, and items of other types, are kept as they are.
            if (item.identity?.id ==
                selected.identity?.id
            ) {
                val isSelected =
                    item.identity?.hash ==
                    selected.identity?.hash
                updatedList[i] =
                    item.copy(
                        isSelected = isSelected,
                        payload = SelectionState.SelectedState(item.id, isSelected)
                    )
            }
        }

        return updatedList
    }

    return items
}
