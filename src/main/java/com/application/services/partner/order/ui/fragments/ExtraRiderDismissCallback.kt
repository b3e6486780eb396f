/*
 * Ignores its Int argument; the sheet reloads its order arguments.
 */
package com.application.services.partner.order.ui.fragments

class ExtraRiderDismissCallback(
    private val sheet: ExtraRiderBottomSheetV2
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        sheet.loadOrderArguments()
    }
}
