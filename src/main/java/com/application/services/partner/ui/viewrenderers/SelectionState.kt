/*
 * Sealed selection state; SelectedState pairs an item id with a selected flag and passes that id
 * up as the label.
 */
package com.application.services.partner.ui.viewrenderers

sealed class SelectionState(val label: String?) {

    data class SelectedState(val itemId: String?, val selected: Boolean) : SelectionState(itemId) {
        override fun toString(): String {
            return "SelectedState(id=$itemId, isSelected=$selected)"
        }
    }
}
