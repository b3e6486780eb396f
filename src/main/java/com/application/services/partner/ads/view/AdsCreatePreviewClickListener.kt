/*
 * On a tap, logs a preview analytics event, stores false for the preview tutorial setting, and
 * opens the budget fragment built from the fragment's current campaign value.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.utils.PartnerSettings

class AdsCreatePreviewClickListener(val fragment: AdsCreatePreviewFragment) : (View, View) -> Unit {

    override fun invoke(view: View, it: View) {
        fragment.sendPreviewAnalytics("ad_campaign_preview_create_tap")
        PartnerSettings.putBoolean("should_show_ads_preview_tutorial", false)
        val value = fragment.campaignValue
        fragment.showFragmentInActivity(AdsCreateBudgetFragment.newInstance(value))
    }
}
