/*
 * Forwards each click action, null included, unchanged to LeaderboardRankingFragment's
 * interactions handler; the handler is read from the fragment on every call rather than captured
 * once.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

/**
 * Forwards click actions of LeaderboardRankingFragment to its interactions handler.
 */
class LeaderboardClickActionHandler(
    private val leaderboardFragment: LeaderboardRankingFragment
) : Function1<ClickAction?, Unit> {
    override fun invoke(action: ClickAction?) {
        val interactions = leaderboardFragment.interactions
        interactions.handleClick(action)
    }
}
