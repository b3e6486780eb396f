package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class GrowthCentreRetryHandler2(private val fragment: GrowthCentreFragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(p1: NoContentViewStateData) {
        // Retry restarts the whole page load, not just the failed part.
        fragment.viewModel.loadData()
    }
}
