/*
 * Click callback that closes the menu item selection sheet and then logs a dismiss tap event.
 */
package com.application.services.partner.promos.view

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class MenuItemDismissHandler(private val sheet: MenuItemSelectionBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // dismissAllowingStateLoss does not throw when the host state has already been saved,
        // unlike a plain dismiss.
        sheet.dismissAllowingStateLoss()
        // The last event value is null when the sheet has no view model.
        AnalyticsEvent(
            "menu_item_dismiss_tap",
            arrayOf(
                "campaign_screen",
                PartnerSettings.resId,
                PartnerSettings.userId,
                sheet.viewModel?.activeKey
            )
        ).send()
    }
}
