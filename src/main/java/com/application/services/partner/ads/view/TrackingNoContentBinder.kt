package com.application.services.partner.ads.view

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * Shows the given state in the tracking screen's empty view; its action reloads the campaigns.
 */
class TrackingNoContentBinder(private val fragment: AdsTrackingFragment) : (NoContentViewStateData?) -> Unit {

    override fun invoke(state: NoContentViewStateData?) {
        with(fragment) {
            // A null binding or empty view drops the state; the retry callback refetches campaigns
            // only when the viewModel is present.
            binding?.emptyView?.setStateData(state) {
                viewModel?.fetchCampaignList()
            }
        }
    }
}
