/*
 * Close handler for the know-more sheet. It dismisses the sheet, then sends a close-tap event
 * tagged with the details screen name, the resId and the sheet's header text.
 */
package com.application.services.partner.menu.menuscore.ui

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class MenuScoreKnowMoreCloseClick(val sheet: MenuScoreKnowMoreInfoBottomSheet) :
    (View, View) -> Unit {

    override fun invoke(view: View, it: View) {
        // Allowing state loss lets the dismiss go through even after the host has saved its state,
        // where a plain dismiss would throw.
        sheet.dismissAllowingStateLoss()

        AnalyticsEvent(
            eventName = "menu_score_know_more_close_tap",
            tags = arrayOf(
                "menu_score_details_screen",
                PartnerSettings.resId,
                sheet.viewModel.knowMoreInfo?.headerText
            )
        ).send()
    }
}
