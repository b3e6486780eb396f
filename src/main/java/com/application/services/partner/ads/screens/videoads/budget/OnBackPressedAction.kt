/*
 * Turns a budget fragment into a no-argument callback that presses back on its activity, doing
 * nothing once the fragment is detached.
 */
package com.application.services.partner.ads.screens.videoads.budget

class OnBackPressedAction(
    private val fragment: VideoAdsBudgetFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
