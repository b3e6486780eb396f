/*
 * Runs as the confirmation dialog's positive action: it notifies the sheet's parent listener
 * first, if one is set, then dismisses the sheet allowing state loss.
 */
package com.application.services.partner.support.screens.order.rejectorder

class RejectOrderDismissLambda(private val sheet: SupportRejectOrderBottomSheet) : Function0<Unit> {
    override fun invoke() {
        sheet.parentListener?.onPositiveClick()
        sheet.dismissAllowingStateLoss()
    }
}
