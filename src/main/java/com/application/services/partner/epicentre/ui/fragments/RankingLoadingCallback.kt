/*
 * Shows a screen for the leaderboard ranking fragment. Bottom sheets go into its child fragment
 * manager under their class's canonical name; other fragments go through showFragmentInActivity.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RankingLoadingCallback(
    private val fragment: LeaderboardRankingFragment,
) : Function1<Fragment, Unit> {
    override fun invoke(screen: Fragment) {
        if (screen is BottomSheetDialogFragment) {
            screen.show(fragment.childFragmentManager, screen.javaClass.canonicalName)
        } else {
            fragment.showFragmentInActivity(screen)
        }
    }
}
