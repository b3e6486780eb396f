/*
 * Restarts the growth centre details load: it cancels the view model's earlier load job, launches
 * fetchDetails in viewModelScope and stores the new job.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

/**
 * Retry callback for GrowthCentreDetailsFragment's NoContentView: restarts the details load.
 */
class GrowthCentreRetryHandler(
    private val growthCentreFragment: GrowthCentreDetailsFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(stateData: NoContentViewStateData?) {
        val fragment = growthCentreFragment
        val viewModel = fragment.viewModel
        // A null loadJob means there is no earlier load to cancel, so the call is skipped.
        viewModel.loadJob?.cancel()
        val jobReturnNotUsed = viewModel.viewModelScope.launch {
            viewModel.fetchDetails()
        }
        // Storing the job is what lets the next retry tap cancel this load.
        viewModel.loadJob = jobReturnNotUsed
    }
}
