package com.application.services.partner.screens.valueselection

import com.application.services.uikit.utils.ClickAction

/**
 * Passes each click action to the parent together with the identity config selected in the view
 * model. Without a parent listener the action is dropped.
 */
class ValueSelectionActionForwarder(private val sheet: ValueSelectBottomSheet): (ClickAction) -> Unit {
    override fun invoke(it: ClickAction) {
        sheet.parentListener?.openAction(
            it,
            sheet.viewModel.selectedIdentityConfig)
    }
}
