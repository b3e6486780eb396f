package com.application.services.partner.support.ui.fragments

class FssaiUpdateAction(
    private val fragment: FSSAIUpdateFragment
) : Function0<Unit> {
    override fun invoke() {
        // Once the raised-ticket dialog closes, the update screen leaves the back stack.
        fragment.popFragmentBackStack()
    }
}
