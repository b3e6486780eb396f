/*
 * Passes no-content state to the growth centre details fragment's NoContentView and wires the
 * view's primary button to a GrowthCentreRetryHandler, so a tap restarts the details load.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

/**
 * Binds no-content state data to GrowthCentreDetailsFragment's NoContentView.
 */
class GrowthCentreNoContentBinder(
    private val growthCentreFragment: GrowthCentreDetailsFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(stateData: NoContentViewStateData?) {
        val fragment = growthCentreFragment
        val binding = fragment.binding
        // Nothing is bound while the binding or its noContentView is null, and each call creates a
        // new retry handler.
        binding?.noContentView?.setStateData(
            data = stateData,
            primaryBtnClickListener = GrowthCentreRetryHandler(growthCentreFragment = fragment)
        )
    }
}
