/*
 * Retry action for the restaurant status screen's no-content view that ignores the state and
 * reloads the view model's data.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class ResStatusRetryAction(private val fragment: ResStatusFragment) : (NoContentViewStateData?) -> Unit {
    override fun invoke(p1: NoContentViewStateData?) {
        fragment.viewModel.refreshData()
    }
}
