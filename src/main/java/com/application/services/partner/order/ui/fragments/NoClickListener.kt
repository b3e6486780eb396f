package com.application.services.partner.order.ui.fragments

/** The sheet's "no" button: answers the additional rider request with no rider wanted. */
class NoClickListener(private val sheet: ExtraRiderBottomSheet) : () -> Unit {
    override fun invoke() {
        ExtraRiderBottomSheet.sendRiderRequest(sheet, false)
    }
}
