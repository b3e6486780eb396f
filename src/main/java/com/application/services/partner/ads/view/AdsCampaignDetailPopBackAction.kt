/*
 * Pops the back stack down to the entry named AdsCampaignDetailFragment; with flags 0, that entry
 * itself stays on the stack.
 */
package com.application.services.partner.ads.view

internal class AdsCampaignDetailPopBackAction(
        private val fragment: AdsCampaignDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStackImmediate(
                "AdsCampaignDetailFragment",
                0
        )
    }
}
