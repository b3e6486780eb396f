/*
 * Puts no-content data onto the fragment's no-content view and wires a new retry handler as its
 * callback; this is skipped when the binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LeadListTabNoContentHandler(private val fragment: LeadListTabFragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(data: NoContentViewStateData) {
        fragment.binding?.noContentView?.setStateData(data, LeadListTabRetryHandler(fragment))
    }
}
