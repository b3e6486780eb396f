/*
 * Passes a possibly null click action, unchanged, to the sheet's action handler.
 */
package com.application.services.partner.screens.valueselectaction

import com.application.services.uikit.utils.ClickAction

internal class ClickActionHandler(private val sheet: SelectionActionBottomSheet) : (ClickAction?) -> Unit {
    override fun invoke(clickAction: ClickAction?) {
        sheet.actionHandler.handleClick(
            clickAction,
        )
    }

}
