package com.application.services.partner.order.ui.fragments

/** The sheet's close icon: closes the sheet without answering the request. */
class CloseClickListener(private val sheet: ExtraRiderBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismissAllowingStateLoss()
    }
}
