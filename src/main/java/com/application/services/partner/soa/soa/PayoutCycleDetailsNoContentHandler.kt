/*
 * Retries loading the payout cycle details when the no-content view fires its action, without
 * using the state data it passes in.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class PayoutCycleDetailsNoContentHandler(
    private val payoutCycleDetailsFragment: PayoutCycleDetailsFragment,
) :
    Function1<NoContentViewStateData, Unit> {
    override fun invoke(data: NoContentViewStateData) {
        payoutCycleDetailsFragment.loadPayoutCycleDetails()
    }
}
