package com.application.services.partner.support.ui.fragments

/**
 * Handler for dialog actions.
 * Forwards a back press to the host activity.
 */
internal class DialogActionHandler2 (
    private val fragment: SupportOptionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when the fragment is detached, since activity is then null.
        fragment.activity?.onBackPressed()
    }
}
