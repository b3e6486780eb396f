/*
 * Pushes no-content state into the growth-centre details fragment's NoContentView and wires its
 * retry to reload the details through the fragment's view model.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.databinding.PartnerAppFragmentGrowthCentreGovCmDetailsBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class GrowthCentreGovCmDetailsStateObserver(
    private val fragment: GrowthCentreGovCmDetailsFragment
) : Function1<NoContentViewStateData?, Unit> {
    override operator fun invoke(stateData: NoContentViewStateData?) {
        val binding = fragment.binding
        val noContentView: NoContentView? = binding?.noContentView
        // If the binding or its view is null, this state is dropped, and nothing is kept for
        // later.
        if (noContentView == null) {
            return
        }

        // Retry from the no-content view reloads the details
        noContentView.setStateData(stateData) {
            // The view model is read when retry is clicked, not when the state arrives.
            val viewModel = fragment.viewModel
            viewModel.getGrowthCentreDetailsData()
        }
    }
}
