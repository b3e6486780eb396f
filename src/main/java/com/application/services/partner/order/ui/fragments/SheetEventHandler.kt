package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.utils.ClickAction

/**
 * Forwards every click action to the sheet's listener; the cast throws if it is not an
 * OrderInstructionListener.
 */
class SheetEventHandler(val sheet: OrderInstructionBottomSheet) : (ClickAction) -> Unit {
    override fun invoke(clickAction: ClickAction) {
        (sheet.listenerLazy.value as OrderInstructionListener).onClickAction(clickAction)
    }
}
