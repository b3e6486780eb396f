/*
 * Shows the content layout only when the view model's selected filter holds payout cycle details,
 * and hands the no-content view its state data with a retry handler.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class PayoutCycleDetailsViewUpdater(
    private val payoutCycleDetailsFragment: PayoutCycleDetailsFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(data: NoContentViewStateData?) {
        payoutCycleDetailsFragment.binding?.contentLayout?.apply {
            visibility =
                if (payoutCycleDetailsFragment.viewModel?.selectedFilter?.data?.payoutCycleDetailsData != null) View.VISIBLE
                else View.GONE
        }
        // A null data is passed straight through, and the handler retries the load when invoked.
        payoutCycleDetailsFragment.binding?.noContentView?.setStateData(
            data,
            PayoutCycleDetailsNoContentHandler(payoutCycleDetailsFragment)
        )
    }
}
