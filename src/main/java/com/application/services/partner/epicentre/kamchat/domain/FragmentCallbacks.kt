/*
 * Routes swipe-to-refresh and fragment-result callbacks to one of several fragments, chosen by the
 * integer kind given at construction. Each callback casts the stored fragment to the class that
 * its kind selects, so a kind that does not match the fragment's real class throws
 * ClassCastException only when a callback fires.
 */
package com.application.services.partner.epicentre.kamchat.domain

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.epicentre.meetingsTracker.ui.AddMeetingFragment
import com.application.services.partner.epicentre.meetingsTracker.ui.MeetingsFragment
import com.application.services.partner.epicentre.ui.fragments.GrowthCentreGovCmDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.LeaderboardRankingFragment
import com.application.services.partner.ui.fragments.BaseFragment

class FragmentCallbacks(
    private val fragment: BaseFragment,
    private val kind: Int
) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    override fun onRefresh() {
        // Kind 0 reloads the chat list and kind 3 reloads the growth-centre details. Every other
        // value, including 1 and 2, is treated as a leaderboard refresh.
        when (kind) {
            0 -> {
                val f = fragment as KamChatListFragment
                f.refreshData()
            }
            3 -> {
                val f = fragment as GrowthCentreGovCmDetailsFragment
                f.viewModel.getGrowthCentreDetailsData()
            }
            else -> {
                val f = fragment as LeaderboardRankingFragment
                f.viewModel.reloadCurrentParams()
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Only kind 1 reads the bundle. Every other kind, 0 and 3 included, casts to the meetings
        // fragment and refetches without looking at result or requestKey.
        when (kind) {
            1 -> {
                val f = fragment as AddMeetingFragment
                // getString returns null for a missing key, and those nulls are passed on to the
                // view model unchanged.
                val radioId = result.getString("result_radio_id")
                val radioHash = result.getString("result_radio_hash")
                val radioTitle = result.getString("result_radio_title")
                f.viewModel.onRadioOptionSelected(radioId, radioHash, radioTitle)
            }
            else -> {
                val f = fragment as MeetingsFragment
                f.viewModel.fetchMeetings()
            }
        }
    }
}
