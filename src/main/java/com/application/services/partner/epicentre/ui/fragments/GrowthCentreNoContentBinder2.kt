/*
 * Binds no-content state, null included, to the fragment's no-content view, with a
 * GrowthCentreRetryHandler2 for the same fragment as its retry action.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class GrowthCentreNoContentBinder2(val fragment: GrowthCentreFragment) : Function1<NoContentViewStateData?, Unit> {
	override fun invoke(p1: NoContentViewStateData?) {
		fragment.binding?.noContentView?.setStateData(p1, GrowthCentreRetryHandler2(fragment))
	}
}
