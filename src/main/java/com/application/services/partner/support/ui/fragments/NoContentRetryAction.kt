package com.application.services.partner.support.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * Retry action handler for the NoContentView errors in UpdateOutletNameLocationFragment.
 */
class NoContentRetryAction (
    private val fragment: UpdateOutletNameLocationFragment,
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(it: NoContentViewStateData?) {
        // The state data is ignored. Every retry re-runs observeAddressData.
        fragment.observeAddressData()
    }
}
