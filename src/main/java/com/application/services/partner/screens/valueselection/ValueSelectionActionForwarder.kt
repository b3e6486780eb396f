package com.application.services.partner.screens.valueselection

import com.application.services.uikit.utils.ClickAction

/**
 * Passes each click action to the parent together with the identity config selected in the view
 * model. Without a parent listener, or before any identity is selected, the action is dropped
 * (ValueSelectionView.openAction takes a non-null IdentityConfig).
 */
class ValueSelectionActionForwarder(private val sheet: ValueSelectBottomSheet): (ClickAction) -> Unit {
    override fun invoke(it: ClickAction) {
        val identityConfig = sheet.viewModel.selectedIdentityConfig ?: return
        sheet.parentListener?.openAction(it, identityConfig)
    }
}
