/*
 * Observer that passes every click action, null included, straight to the tab fragment's click
 * action handler.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.uikit.utils.ClickAction

class LeadListDetailsClickHandler2(val fragment: LeadListDetailsTabFragment) : Observer<ClickAction?> {
	override fun onChanged(value: ClickAction?) {
		fragment.clickActionHandler.handleClick(value)
	}
}
