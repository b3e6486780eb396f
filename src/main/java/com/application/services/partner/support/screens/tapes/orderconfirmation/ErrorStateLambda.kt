/*
 * Passes the error view type, or null to clear it, to the no-content view with RetryOrderLambda as
 * its retry handler. It hides the content group while a type is set.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import androidx.core.view.isInvisible

// Shows or clears the error state of the sheet
class ErrorStateLambda(private val sheet: TapeOrderConfirmationBottomSheet) :
    Function1<Int?, Unit> {
    override fun invoke(p0: Int?) {
        sheet.binding?.noContentView?.updateContent(
            viewType = p0,
            pListener = { type: Int -> RetryOrderLambda(sheet)(type); Unit }
        )

        sheet.binding?.contentGroup?.isInvisible = p0 != null
    }
}
