/*
 * Routes a toolbar back click for several screens, choosing the action by the integer type given
 * at construction. Type 0 pops the fragment's parent back stack, and every other value forwards to
 * the hosting activity's back press. Each branch first casts the fragment to the class its type
 * expects, so a mismatched fragment and type throws ClassCastException on the click, not when the
 * listener is built.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.ui.fragments.BaseFragment

/**
 * The type must match the fragment passed in: 0, 1, 2, 3 and 4 each expect one fragment class, and
 * any other value expects a LeaderboardRankingFragment.
 */
class BackClickListener(
    private val fragment: BaseFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // AddMeetingFragment
                val f = fragment as AddMeetingFragment
                // This only pops the parent manager's stack and does not go through the activity's
                // back handling.
                f.parentFragmentManager.popBackStack()
            }

            1 -> {
                // MeetingResSelectorFragment
                val f = fragment as MeetingResSelectorFragment
                // When the fragment is detached, activity is null and the click does nothing.
                f.activity?.onBackPressed()
            }

            2 -> {
                // MeetingsFragment
                val f = fragment as MeetingsFragment
                f.activity?.onBackPressed()
            }

            3 -> {
                // GrowthCentreDetailsFragment
                val f = fragment as GrowthCentreDetailsFragment
                f.activity?.onBackPressed()
            }

            4 -> {
                // GrowthCentreGovCmDetailsFragment
                val f = fragment as GrowthCentreGovCmDetailsFragment
                f.activity?.onBackPressed()
            }

            else -> {
                // LeaderboardRankingFragment (default fallback)
                val f = fragment as LeaderboardRankingFragment
                f.activity?.onBackPressed()
            }
        }
    }
}
