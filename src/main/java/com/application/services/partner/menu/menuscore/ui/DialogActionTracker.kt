/*
 * Handles a tap on the purchase result dialog's action: it goes back from the hosting activity
 * when the response status is "success", then logs the tap with the dialog's title and subtitle.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionResponse
import com.application.services.partner.utils.PartnerSettings

class DialogActionTracker(
    val resultState : Resource<MenuBoosterPackSubscriptionResponse?>,
    val fragment : MenuBoosterPackPurchaseFragment
) : (() -> Unit) {
    override fun invoke() {
        // Only the exact string "success" triggers back navigation. Any other status, or a missing
        // response, keeps the screen open, but the event below is still tracked.
        if(resultState.data?.status == "success"){
            fragment.activity?.onBackPressed()
        }

        AnalyticsEvent(
            "menu_booster_pack_purchase_dialog_action_tap", arrayOf(
                "menu_booster_pack_purchase_screen",
                PartnerSettings.getResId(),
                resultState.data?.dialogData?.title,
                resultState.data?.dialogData?.subTitle
            )
        ).track()
    }
}
