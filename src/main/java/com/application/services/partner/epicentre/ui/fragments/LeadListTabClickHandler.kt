/*
 * Passes each click action straight to the fragment's clickActionHandler, adding no handling of
 * its own.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

class LeadListTabClickHandler(private val fragment: LeadListTabFragment) : (ClickAction) -> Unit {
    override fun invoke(action: ClickAction) {
        fragment.clickActionHandler.handleClick(action)
    }
}
