/*
 * Sends the current header bottom container's click action to the view model, or null when absent;
 * both views are ignored.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View

class RightButtonClickCallback(
    private val fragment: LeaderboardRankingFragment
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.viewModel.handleClickAction(fragment.viewModel.state.value.headerBottomContainer?.clickAction)
    }
}
