/*
 * Sends a "calculate_menu_score_banner_impression" analytics event tagged with the menu screen and
 * the restaurant id each time it is invoked.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

object ScoreBannerImpressionAction : Function0<Unit> {

    override fun invoke() {
        AnalyticsEvent(
            "calculate_menu_score_banner_impression",
            "menu_screen", AppPreferences.resId
        ).send()
    }
}
