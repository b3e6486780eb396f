/*
 * Sends the click action of the header bottom container's subtitle, read from current state, to
 * the view model; null when absent.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View

class SubtitleClickCallback(
    private val fragment: LeaderboardRankingFragment
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.viewModel.handleClickAction(fragment.viewModel.state.value.headerBottomContainer?.subtitle?.clickAction)
    }
}
