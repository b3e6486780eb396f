/*
 * Binds no-content state to the fragment's no-content view and attaches a retry handler for the
 * same fragment, doing nothing while the binding or view is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LeadListResDrivesNoContentBinder(val fragment: LeadListResDrivesFragment) : Function1<NoContentViewStateData, Unit> {
	override fun invoke(p1: NoContentViewStateData) {
		fragment.binding?.noContentView?.setStateData(p1, LeadListResDrivesRetryHandler(fragment))
	}
}
