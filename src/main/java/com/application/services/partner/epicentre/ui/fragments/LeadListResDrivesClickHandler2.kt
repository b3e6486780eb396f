package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

/**
 * Forwards every click action from the list to the fragment's action handler.
 */
class LeadListResDrivesClickHandler2(val fragment: LeadListResDrivesFragment) : Function1<ClickAction, Unit> {
	override fun invoke(p1: ClickAction) {
		fragment.clickHandler.handleClick(p1)
	}
}
