/*
 * Forwards the click action of the first entry in the fragment's current campaign detail data to
 * the fragment's action handler; both view arguments are ignored.
 */
package com.application.services.partner.ads.view

import android.view.View

internal class AdsCampaignDetailButtonClickHandler(
        private val fragment: AdsCampaignDetailFragment
) : Function2<View, View, Unit> {
    override fun invoke(view: View, v2: View) {
        fragment.viewModel
                ?.campaignDetailsView
                ?.value
                ?.data
                ?.first
                ?.firstOrNull()
                ?.clickAction
                ?.let { fragment.handleAction(it) }
    }
}
