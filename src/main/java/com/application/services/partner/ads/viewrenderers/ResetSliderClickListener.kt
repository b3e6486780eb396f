/*
 * Puts the budget slider back to host.defaultProgress and passes that same value to
 * adsInteraction. It then tracks a reset-tap analytics event with the budget page name and the two
 * AppPreferences2 ids.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

public class ResetSliderClickListener(private val host: AdsCardViewHolder) :
    Function2<View, View, Unit> {
    public override fun invoke(p1: View, p2: View) {
        host.layoutBinding.slider.progress = host.defaultProgress
        host.adsInteraction.onSliderProgressChanged(host.defaultProgress)
        AnalyticsEvent(
            "ad_campaign_reset_slider_tap",
            arrayOf(
                "ad_campaign_create_budget_page",
                AppPreferences2.getResId(),
                AppPreferences2.getUserId()
            )
        )
            .track()
    }
}
