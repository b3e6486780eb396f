package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.utils.ClickAction

/**
 * Forwards every click action to the sheet's action handler.
 */
class SheetEventHandler(val sheet: OrderInstructionBottomSheet) : (ClickAction) -> Unit {
    override fun invoke(clickAction: ClickAction) {
        sheet.presenter.handleClick(clickAction)
    }
}
