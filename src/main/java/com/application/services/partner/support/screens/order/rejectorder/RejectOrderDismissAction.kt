/*
 * Turns a dialog dismissal into a positive click on the sheet's parent listener, if one is set.
 */
package com.application.services.partner.support.screens.order.rejectorder

class RejectOrderDismissAction(private val sheet: SupportRejectOrderBottomSheet) : () -> Unit {

    override fun invoke() {
        sheet.parentListener?.onPositiveClick()
    }
}
