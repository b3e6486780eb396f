/*
 * Forwards each click action to the helper read from interactionsHelper.value at the time of the
 * click, with no logic of its own.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

class LeadListDriveClickHandler(private val fragment: LeadListDriveResponseUserInputFragment) : (ClickAction) -> Unit {
    override fun invoke(action: ClickAction) {
        fragment.interactionsHelper.value.handleClick(action)
    }
}
