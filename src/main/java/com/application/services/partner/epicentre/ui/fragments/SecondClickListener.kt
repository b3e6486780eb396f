/*
 * Passes each click action, null included, from the details fragment to its presenter's
 * handleClick.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.uikit.utils.ClickAction

class SecondClickListener(
    private val fragment: LeadListDetailsFragment,
) : Function1<ClickAction?, Unit> {
    override fun invoke(action: ClickAction?) {
        fragment.presenter.handleClick(action)
    }
}
