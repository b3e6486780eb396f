package com.application.services.partner.ui.fragments.stories

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * Retry from the no-content view reloads all stories; the state passed in is not used.
 */
class NoContentRetryHandler(private val campaignsFragment: CampaignsFragment) :
        (NoContentViewStateData) -> Unit {
    override fun invoke(it: NoContentViewStateData) {

        // Loads the stories again in the view model's scope
        campaignsFragment.viewModel.loadStories()

    }

}
