package com.application.services.partner.order.ui.fragments

/**
 * Watches the review note of the refund sheet: the confirm button's enabled state depends on the
 * note on the reviews screen, so it is worked out again on every change.
 */
class ReviewTextChangeHandler(private val sheet: OrderRefundBottomSheet) : (String) -> Unit {
    override fun invoke(p1: String) {
        sheet.updateConfirmButton(
            selectedOption = sheet.viewModel.pendingNote
        )
    }
}
