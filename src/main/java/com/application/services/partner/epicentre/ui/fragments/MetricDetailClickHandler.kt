/*
 * Click callback that passes the value to the interactions helper only when it is a ClickAction,
 * ignoring null and any other type.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

class MetricDetailClickHandler(val fragment: MetricDetailFragment) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		fragment.interactionsHelper.handleClick(p1 as? ClickAction ?: return)
	}
}
