package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.data.Resource
import com.application.services.uikit.utils.ButtonData

/** Runs the click action of the third button in the campaign details. */
class AdsCampaignDetailClickHandler(private val fragment: AdsCampaignDetailFragment) : (View, View) -> Unit {
    /**
     * Each cast is nullable, so a missing value or resource yields no action, but a value of
     * another type throws.
     */
    override fun invoke(p1: View, p2: View) {
        // The list is the first element of the resource's Pair payload, and index 2 is the third
        // button.
        val data = ((fragment.viewModel?.campaignDetailsView?.getValue() as Resource<*>?)?.data as Pair<*, *>?)?.first as List<*>?
        data?.getOrNull(2)?.let { it as ButtonData }?.clickAction?.let { fragment.handleAction(it) }
    }
}
