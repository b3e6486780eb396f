/*
 * Callbacks the value-selection screen exposes so its list items can be read and button,
 * selection, radio-item and error updates can be pushed back to it.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface ValueSelectionView {
    /**
     * The result is nullable, so callers must handle a null list.
     */
    fun getSnippets(): List<ListItem>?
    fun setButton(actionButton: ButtonData)
    fun handleClickAction(clickAction: ClickAction): Boolean
    fun openAction(clickAction: ClickAction, identityConfig: IdentityConfig)
    fun clearSelection()
    fun updateRadioItem(radioItem: FilterTypeItem.FilterRadioItem)
    /**
     * Each error is keyed by a string and carries a set of strings.
     */
    fun showErrors(errors: Map<String, Set<String>>)
}
