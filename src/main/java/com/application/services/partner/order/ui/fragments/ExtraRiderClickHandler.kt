package com.application.services.partner.order.ui.fragments

/** The sheet's "yes" button: answers the additional rider request with a rider wanted. */
class ExtraRiderClickHandler(private val sheet: ExtraRiderBottomSheet) : () -> Unit {
    override fun invoke() {
        ExtraRiderBottomSheet.sendRiderRequest(sheet, true)
    }
}
