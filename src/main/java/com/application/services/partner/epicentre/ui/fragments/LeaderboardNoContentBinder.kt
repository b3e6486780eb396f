/*
 * Passes no-content state to the leaderboard fragment's NoContentView and wires the primary button
 * to a LeaderboardRetryHandler, so a tap reloads the ranking.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * Binds no-content state data to LeaderboardRankingFragment's NoContentView.
 */
class LeaderboardNoContentBinder(
    private val leaderboardFragment: LeaderboardRankingFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(stateData: NoContentViewStateData?) {
        val fragment = leaderboardFragment
        val binding = fragment.binding
        // Nothing is bound while the binding or its noContentView is null, and each call creates a
        // new retry handler.
        binding?.noContentView?.setStateData(
            data = stateData,
            primaryBtnClickListener = LeaderboardRetryHandler(leaderboardFragment = fragment)
        )
    }
}
