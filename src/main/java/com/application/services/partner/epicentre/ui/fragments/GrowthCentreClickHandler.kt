/*
 * Passes each ClickAction, null included, unchanged to the fragment's interactionHelperLazy for
 * handling.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

internal class GrowthCentreClickHandler(private val fragment: GrowthCentreFragment) : (ClickAction?) -> Unit {
    override fun invoke(clickAction: ClickAction?) {
        fragment.interactionHelperLazy.handleClick(clickAction)
    }
}
