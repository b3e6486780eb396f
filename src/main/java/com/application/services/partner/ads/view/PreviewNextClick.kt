/*
 * Drives the preview's next button and ignores both views. Before the last step it scrolls the
 * renderer forward and logs a next tap. On the last step it turns off the preview tutorial
 * setting, logs a create tap and opens the budget screen with the same campaignValue.
 */
package com.application.services.partner.ads.view

import android.view.View
import com.application.services.partner.utils.PartnerSettings

class PreviewNextClick(val previewFragment: AdsCreatePreviewFragment): (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
      if (!previewFragment.isLastStep) {
        previewFragment.previewRenderer?.scrollToNext()

        previewFragment.sendPreviewAnalytics("ad_campaign_preview_next_tap")
      } else {
        PartnerSettings.putBoolean("should_show_ads_preview_tutorial", false)

        previewFragment.sendPreviewAnalytics("ad_campaign_preview_create_tap")
        previewFragment.showFragmentInActivity(AdsCreateBudgetFragment.newInstance(
            previewFragment.campaignValue))
      }
    }
}
