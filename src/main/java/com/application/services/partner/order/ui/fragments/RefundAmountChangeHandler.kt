/*
 * Whenever the refund amount text changes, updates the confirm button using only the pending note.
 */
package com.application.services.partner.order.ui.fragments

class RefundAmountChangeHandler(private val sheet: OrderRefundBottomSheet) : (String) -> Unit {
    override fun invoke(p1: String) {
        sheet.updateConfirmButton(
            selectedOption = sheet.viewModel.pendingNote
        )
    }
}
