package com.application.services.partner.promos.models.state

/**
 * Matches only keys equal to the currently selected group.
 */

class SelectedItemPredicate(val manager: MenuItemSelectionStateManager) : (String) -> Boolean {

    override fun invoke(item: String): Boolean {
        // Reads currentGroupKey on every call, so the result follows later changes to the
        // selection.
        return item == manager.currentGroupKey
    }
}
