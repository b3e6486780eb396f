/*
 * Passes each no-content state to the feed's no-content view along with a
 * NoContentViewStateHandler for its actions.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.order.databinding.OrderVideoFeedBinding
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentViewBinder(
    private val binding: OrderVideoFeedBinding,
    private val fragment: CustomerIssuesFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(stateData: NoContentViewStateData?) {
        // A new handler is built on every state update, and each one holds only the fragment
        // reference.
        binding.noContent.setStateData(stateData, NoContentViewStateHandler(fragment))
    }
}
