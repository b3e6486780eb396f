package com.application.services.partner.support.ui.fragments

class FssaiUpdateAction(
    private val fragment: FSSAIUpdateFragment
) : Function0<Unit> {
    override fun invoke() {
        // Delegates to the fragment's static update routine.
        fragment.sendFssaiUpdate()
    }
}
