/*
 * Waits half a second, then scrolls the leaderboard list to the given position if the fragment
 * still has a binding and a list.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.delay

private class LeaderboardScrollToPositionCoroutine(
    private val fragment: LeaderboardRankingFragment,
    private val position: Int,
) {

    suspend fun run() {
        delay(500L)
        fragment.binding?.recyclerView?.let { recyclerView ->
            ListUtils2.scrollListTo(
                recyclerview = recyclerView,
                position = position,
            )
        }
    }

}
