/*
 * Puts a no-content state into the details fragment's empty-state view, whose action restarts the
 * view model's collection; does nothing while the binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LeadListDetailsNoContentStateHandler(
    private val fragment: LeadListDetailsFragment
) : Function1<NoContentViewStateData, Unit> {
    override fun invoke(value: NoContentViewStateData) {
        fragment.binding?.emptyStateView?.setStateData(value) {
            fragment.viewModel.restartCollection()
        }
    }
}
