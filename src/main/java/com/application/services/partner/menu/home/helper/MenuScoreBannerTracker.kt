/*
 * Sends one menu score banner impression event each time it is invoked; as a () -> Unit it can be
 * passed wherever a no-argument callback is taken.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreHeaderCardData
import com.application.services.partner.menu.home.network.model.MenuScoreBannerData
import com.application.services.partner.utils.PartnerSettings

class MenuScoreBannerTracker(
    private val menuServiceData: MenuScoreBannerData,
    private val headerCardData: MenuScoreHeaderCardData
) : () -> Unit {
    override fun invoke() {
        // Tags go in fixed order: screen, restaurant id, profile summary (may be null), completed
        // steps and total steps, the last two defaulting to "0".
        AnalyticsEvent(
            eventName = "menu_score_banner_impression",
            tags = arrayOf(
                "menu_screen",
                PartnerSettings.getResId(),
                menuServiceData.profileSummary?.summary,
                headerCardData.completedSteps?.toString() ?: "0",
                headerCardData.totalSteps?.toString() ?: "0"
            )
        ).send()
    }
}
