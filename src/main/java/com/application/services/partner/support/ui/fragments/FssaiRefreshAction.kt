/*
 * When invoked, it refreshes the given fragment's FSSAI details through the fragment class's
 * companion.
 */
package com.application.services.partner.support.ui.fragments

class FssaiRefreshAction(
    private val fragment: FSSAIUpdateFragment,
) : () -> Unit {
    override fun invoke() {
        FSSAIUpdateFragment.refreshFssaiDetails(fragment)
    }
}
