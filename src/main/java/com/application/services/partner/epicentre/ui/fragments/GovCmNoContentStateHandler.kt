/*
 * Restarts the view model's search when the no-content view's primary button is used; the state
 * data is ignored.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class GovCmNoContentStateHandler(
    private val fragment: GrowthCentreGovCmFragment,
) : Function1<NoContentViewStateData, Unit> {

    override fun invoke(data: NoContentViewStateData) {
        fragment.viewModel.restartSearch()
    }

}
