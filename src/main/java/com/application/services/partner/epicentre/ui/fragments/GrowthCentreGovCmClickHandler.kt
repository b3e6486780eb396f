/*
 * Forwards each click action unchanged to the fragment's helper through handleClick, adding no
 * logic of its own.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

class GrowthCentreGovCmClickHandler(private val fragment: GrowthCentreGovCmFragment) : (ClickAction) -> Unit {
    override fun invoke(action: ClickAction) {
        fragment.helper.handleClick(action)
    }
}
