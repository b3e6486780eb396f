/*
 * Retry callback for the no-content view. It ignores the state data passed in and asks the
 * fragment's view model to fetch data again.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

internal class MetricDetailRetryHandler(private val fragment: MetricDetailFragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(p1: NoContentViewStateData) {
        fragment.viewModel.fetchData()
    }
}
