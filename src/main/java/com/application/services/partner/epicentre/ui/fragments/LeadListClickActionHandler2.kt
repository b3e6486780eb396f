package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

/**
 * Forwards click actions of LeadListFragment to its interactions helper.
 */
class LeadListClickActionHandler2(
    private val leadListFragment: LeadListFragment
) : Function1<ClickAction?, Unit> {
    /**
     * Null actions are forwarded unchanged to the interactions helper.
     */
    override fun invoke(action: ClickAction?) {
        val interactionsHelper = leadListFragment.actionsHelper
        interactionsHelper.handleClick(action)
    }
}
