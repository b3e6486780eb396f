/*
 * Sends a menu_banner_impression analytics event, built from the banner's image config, each time
 * it is invoked.
 */
package com.application.services.partner.menu

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.utils.AppPreferences2

class MenuBannerImpressionTracker(private val config: ZMImageConfig) : () -> Unit {
    private val sourceScreen = "source_inventory_view"

    override fun invoke() {
        // A missing click action or deeplink becomes the literal text "null" through the string
        // templates.
        val commonFields =
            listOf(
                "${config.imageUrl}",
                "${config.clickAction?.label}",
                "${config.clickAction?.getDeeplink()?.url}",
            )
        val eventVal =
            listOf(
                sourceScreen,
                AppPreferences2.getResId(),
            )
        // The arguments are spread as varargs in this order: source screen, res id, image URL,
        // label, deeplink URL.
        AnalyticsEvent(
            "menu_banner_impression",
            *(eventVal + commonFields).toTypedArray(),
        ).track()
    }
}
