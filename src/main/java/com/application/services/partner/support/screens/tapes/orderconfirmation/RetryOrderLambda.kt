package com.application.services.partner.support.screens.tapes.orderconfirmation

import com.application.services.partner.support.screens.tapes.actions.GetOrderSummaryAction as LoadOrderSummary

// Retry action of the error state: reloads the order summary
class RetryOrderLambda(private val sheet: TapeOrderConfirmationBottomSheet) :
    Function1<Number?, Unit?> {
    /**
     * The returned value is null when the sheet has no view model, so the retry then does nothing.
     */
    override fun invoke(p0: Number?): Unit? {
        p0?.toInt()
        return sheet.viewModel?.let { it.store.dispatch(LoadOrderSummary(it.repo, it.store, it)) }
    }
}
