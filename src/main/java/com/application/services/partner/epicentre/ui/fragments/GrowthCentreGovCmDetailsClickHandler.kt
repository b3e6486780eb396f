package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

/**
 * Forwards every click action to the fragment's action handler.
 */
class GrowthCentreGovCmDetailsClickHandler(val fragment: GrowthCentreGovCmDetailsFragment) : Function1<ClickAction, Unit> {
	override fun invoke(p1: ClickAction) {
		fragment.actionHandler.handleClickAction(p1)
	}
}
