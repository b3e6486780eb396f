/*
 * Renders each MeetingsResSelectorState emitted to it onto MeetingResSelectorFragment, toggling
 * the progress view, ncv state and toolbar title, then feeding the list to the adapter.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsResSelectorState
import kotlinx.coroutines.flow.FlowCollector

class MeetingResSelectorStateCollector(private val fragment: MeetingResSelectorFragment) :
    FlowCollector<MeetingsResSelectorState> {
    override suspend fun emit(state: MeetingsResSelectorState) {
        // When binding is null the view updates are skipped, but the list step below still runs.
        fragment.binding?.apply {
            // Update UI components with the new state
            progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // A new MeetingResRetryHandler tied to the fragment is passed on every emission.
            ncv.setStateData(state.ncv, MeetingResRetryHandler(fragment))
            toolbar.title = state.pageTitle
        }
        // The list is submitted only when ncv is null, so while ncv carries a state the adapter
        // keeps its previous items.
        if (state.ncv == null) {
            fragment.adapter.submitList(state.uiList)
        }
    }
}
