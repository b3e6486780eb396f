/*
 * Pushes no-content state into the lead list details tab's NoContentView, and its retry restarts
 * the view model's load through the shared loadJob field.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.databinding.PartnerAppFragmentLeadListDetailsTabBinding
import com.application.services.partner.epicentre.ui.viewmodels.leadListDetailsCoroutine
import com.application.services.partner.epicentre.ui.viewmodels.LeadListDetailsTabViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

class LeadListDetailsTabStateObserver(
    private val fragment: LeadListDetailsTabFragment
) : Function1<NoContentViewStateData?, Unit> {
    override operator fun invoke(stateData: NoContentViewStateData?) {
        val binding = fragment.binding
        val noContentView: NoContentView? = binding?.noContentView
        // A null binding or view drops this state entirely.
        if (noContentView == null) {
            return
        }

        // Retry cancels any running load and starts a new one
        noContentView.setStateData(stateData) {
            val viewModel: LeadListDetailsTabViewModel = fragment.viewModel
            // A null loadJob skips the cancel, so two quick retries do not leave two loads started
            // here running at once.
            viewModel.loadJob?.cancel()
            // The load runs in viewModelScope, so it follows the view model's lifetime rather than
            // the fragment's view. Storing the job lets the next retry cancel it.
            viewModel.loadJob = viewModel.viewModelScope.launch {
                viewModel.leadListDetailsCoroutine()
            }
        }
    }
}
