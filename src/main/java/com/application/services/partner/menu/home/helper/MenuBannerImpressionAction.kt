/*
 * Sends a "menu_banner_impression" analytics event when invoked. It sends the screen name and
 * restaurant id first, then the banner id, the click-action label and the deeplink URL.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.analytics.AnalyticsEvent

class MenuBannerImpressionAction(private val bannerId: String, private val config: ZMImageConfig?) :
    Function0<Unit> {

    override fun invoke() {
        AnalyticsEvent(
            "menu_banner_impression",
            *mutableListOf<String>().apply {
                add(bannerId)
                // Calling toString on a null value yields the text "null", so a missing config
                // still sends the same number of values.
                add(config?.clickAction?.label.toString())
                add(config?.clickAction?.deeplink?.url.toString())
            }.let {
                mutableListOf<String>("menu_screen", AppPreferences.resId).apply {
                    addAll(it)
                }.toTypedArray()
            }
        ).send();
    }


}
