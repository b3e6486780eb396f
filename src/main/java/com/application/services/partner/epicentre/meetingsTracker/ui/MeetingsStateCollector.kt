/*
 * Renders each MeetingsState onto MeetingsFragment: refresh indicator, title, filter bar and an
 * optional add button, then submits the list and binds the ncv view with a refresh retry.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsState
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.flow.FlowCollector

class MeetingsStateCollector(val fragment: MeetingsFragment) : FlowCollector<MeetingsState> {
    override suspend fun emit(state: MeetingsState) {
        fragment.binding?.apply {
            // Update UI components with the new state
            swipeRefresh.setRefreshing(state.isLoading)
            toolbar.title = state.pageTitle
            // Hidden while loading or when the view mode is "MERCHANT"; e.g. isLoading false with
            // mode "MERCHANT" gives GONE, and only a non-loading, non-MERCHANT state shows it.
            filterLayout.visibility =
                if (state.isLoading) View.GONE else if (PartnerSettings.getUserViewMode() == "MERCHANT") View.GONE else View.VISIBLE
            // With a null addButton nothing here touches the button, so its visibility and
            // listener stay as the last emission left them.
            state.addButton?.let { fabData ->
                addButton.apply {
                    visibility = View.VISIBLE
                    text = fabData.title?.text?.toString()
                    setOnClickListener(MeetingsFabClickListener(fragment, fabData))
                }
            }
        }
        // Runs on every emission, even when binding is null or ncv carries a state.
        fragment.adapter.submitList(state.uiList)
        // The retry lambda calls viewModel.refresh, so tapping retry reloads the meetings.
        fragment.binding?.ncv?.setStateData(state.ncv) { fragment.viewModel.refresh() }
    }
}
