/*
 * Forwards the click action of the second entry in the current campaign detail data to the
 * fragment; with fewer than two entries, getOrNull yields null and nothing happens.
 */
package com.application.services.partner.ads.view

import android.view.View

internal class AdsCampaignDetailSecondaryClickHandler(
        private val fragment: AdsCampaignDetailFragment
) : Function2<View, View, Unit> {
    override fun invoke(view: View, v2: View) {
        fragment.viewModel
                ?.campaignDetailsView
                ?.value
                ?.data
                ?.first
                ?.getOrNull(1)
                ?.clickAction
                ?.let { fragment.handleAction(it) }
    }
}
