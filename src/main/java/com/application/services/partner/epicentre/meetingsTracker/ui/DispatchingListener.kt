/*
 * Acts as both a fragment-result listener and a swipe-refresh listener for several screens,
 * picking the action by integer type and casting the fragment to match. A refresh reloads data
 * through the screen's view model, and a result either turns a chosen location into a meeting
 * address or restarts the meeting search. Type numbers mean different screens in the two
 * callbacks: 2 and 3 are only read on refresh and 0 only on a result. Unmatched values fall to a
 * default cast in each, which throws if the fragment is of another class.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.meetingsTracker.model.OnRadioValueSelectionCoroutine
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.services.partner.data.LocationSuggestion
import com.application.services.partner.epicentre.ui.fragments.LeadListDetailsFragment
import com.application.services.partner.epicentre.ui.fragments.LeadListFragment
import com.application.services.partner.epicentre.ui.fragments.MetricDetailFragment
import com.application.services.partner.epicentre.ui.viewmodels.fetchMetricDetails
import com.application.services.partner.ui.fragments.BaseFragment
import kotlinx.coroutines.launch

class DispatchingListener(
    private val fragment: BaseFragment,
    private val type: Int
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (type) {
            2 -> {
                // LeadListDetailsFragment
                val f = fragment as LeadListDetailsFragment
                f.viewModel.restartCollection()
            }

            3 -> {
                // LeadListFragment
                val f = fragment as LeadListFragment
                f.viewModel.reloadLeads()
            }

            else -> {
                // MetricDetailFragment (default fallback)
                val f = fragment as MetricDetailFragment
                val m = f.viewModel
                val sections = m.expandedSections
                // Cancelling the previous job before storing the new one means a second
                // pull-to-refresh replaces the running fetch instead of running alongside it.
                m.searchJob?.cancel()
                // The expanded sections are read before launch, and each value is passed as its
                // toString form.
                m.searchJob = m.viewModelScope.launch { m.fetchMetricDetails(sections.mapValues { it.value.toString() }) }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                val f = fragment as AddMeetingFragment
                val locationSuggestion =
                    result.getParcelable<LocationSuggestion>("location_details")
                val id = f.viewModel.secondIdentityConfig?.id
                // This local type shadows the class's type field for the rest of the branch and
                // holds the config's hash, not the dispatch number.
                val type = f.viewModel.secondIdentityConfig?.hash
                // A missing title or description becomes empty text, so title "A" and description
                // "B" give "A, B", and a null suggestion gives ", ".
                val address = "${locationSuggestion?.title ?: ""}, ${locationSuggestion?.description ?: ""}"
                val meetingViewModel = f.viewModel
                meetingViewModel.viewModelScope.launch {
                    // The same address string is passed for both of the last two arguments.
                    OnRadioValueSelectionCoroutine(meetingViewModel, id, type, address, address)
                }
                // The dismiss signal goes to the child manager right after the coroutine is
                // launched, without waiting for it to finish.
                f.childFragmentManager.setFragmentResult("dismiss_bottom_sheet", Bundle())
            }

            else -> {
                // MeetingsFragment (default fallback)
                val f = fragment as MeetingsFragment
                // Every other result key, including a submitted rating, restarts the meeting
                // search.
                f.viewModel.startSearch()
            }
        }
    }

}
