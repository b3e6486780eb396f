/*
 * Sends a click action to the parent listener first, then to the sheet's interaction helper, and
 * dismisses the sheet once either one handles it.
 */
package com.application.services.partner.screens.valueselection

import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.value

class ValueSelectionActionDismisser(private val sheet: ValueSelectBottomSheet): (ClickAction) -> Unit {
    override fun invoke(clickAction: ClickAction) {
        // A missing parent listener counts as not handled.
        var handled: Boolean = sheet.parentListener?.handleClickAction(clickAction) ?: false
        if (!handled) {
            handled = sheet.interactionHelper.handleClick(clickAction)
        }
        if (!(!handled)) {
            sheet.dismissAllowingStateLoss()
        }
    }
}
