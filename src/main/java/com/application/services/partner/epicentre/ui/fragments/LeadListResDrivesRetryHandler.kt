/*
 * Retry callback for the no-content view that ignores the state it receives and relaunches the
 * view model's search job.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LeadListResDrivesRetryHandler(val fragment: LeadListResDrivesFragment) : Function1<NoContentViewStateData, Unit> {
	override fun invoke(p1: NoContentViewStateData) {
		fragment.viewModel.relaunchSearchJob()
	}
}
