/*
 * Callback that sends ResetOrderConfirmationLambda to the sheet's store through updateState when
 * invoked, and does nothing when the sheet has no view model.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import com.application.services.partner.support.screens.tapes.ResetOrderConfirmationLambda

class ScreenActionLambda(private val sheet: TapeOrderConfirmationBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.viewModel?.let { model ->
            model.store.updateState(ResetOrderConfirmationLambda)
        }
    }
}
