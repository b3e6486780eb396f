/*
 * Puts a no-content state into the lead list fragment's view, whose action reloads the leads; does
 * nothing while the binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LeadListNoContentStateHandler(
    private val fragment: LeadListFragment
) : Function1<NoContentViewStateData, Unit> {
    override fun invoke(value: NoContentViewStateData) {
        fragment.binding?.noContentView?.setStateData(value) {
            fragment.viewModel.reloadLeads()
        }
    }
}
