/*
 * On a NoContentView retry, asks the leaderboard view model to reload with its current parameters.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardRankingViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * Retry callback for LeaderboardRankingFragment's NoContentView.
 */
class LeaderboardRetryHandler(
    private val leaderboardFragment: LeaderboardRankingFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(stateData: NoContentViewStateData?) {
        // The state data passed in is ignored, and the view model is read from the fragment at
        // call time.
        return leaderboardFragment.viewModel.reloadCurrentParams()
    }
}
