/*
 * Handles a tap that closes the link alert: it dismisses the dialog first, then sends a
 * "contact_details_link_alert_dismiss_tap" analytics event, and the Int passed in is ignored.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog

class AlertDismissTapAction(
    private val dialog: MaterialDialog,
    private val fragment: ZFBAddEntityFragment,
    private val entity: String
) : (Int) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Int) {
        dialog.dismiss()
        // The source screen tag is null when the fragment has no arguments or no
        // "arg_source_screen" entry.
        AnalyticsEvent(
            eventName = "contact_details_link_alert_dismiss_tap",
            tags = arrayOf(
                fragment.arguments?.getString("arg_source_screen"),
                PartnerSettings.getResId(),
                entity
            )
        ).send()
    }
}
