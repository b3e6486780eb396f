/*
 * Handles the dismiss tap on the link warning: it closes the dialog, then sends
 * "contact_details_link_warn_dismiss_tap" tagged with source screen, res id and entity, and the
 * Int argument is unused.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog

class LinkWarnDismissAction(
    private val dialog: MaterialDialog,
    private val fragment: ZFBAddEntityFragment,
    private val entity: String
) : (Int) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Int) {
        dialog.dismiss()
        // Sent right after the dismiss; a fragment with no arguments or no source screen entry
        // gives a null first tag.
        AnalyticsEvent(
            eventName = "contact_details_link_warn_dismiss_tap",
            tags = arrayOf(
                fragment.arguments?.getString("arg_source_screen"),
                PartnerSettings.getResId(),
                entity
            )
        ).send()
    }
}
