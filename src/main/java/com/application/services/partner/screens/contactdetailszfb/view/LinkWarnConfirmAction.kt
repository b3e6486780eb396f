/*
 * Handles the confirm tap on the link warning: it starts email verification or an OTP request on
 * the fragment, passing true, then logs "contact_details_link_warn_confirm_tap" tagged with the
 * contact type.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class LinkWarnConfirmAction(
    private val contactType: String,
    private val fragment: ZFBAddEntityFragment
) : (Int) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Int) {
        // Any contact type other than "email" or "phone" starts nothing, but the event below is
        // still sent.
        when (contactType) {
            "email" -> fragment.sendVerification(true)
            "phone" -> fragment.sendOtpRequest(true)
        }
        AnalyticsEvent(
            eventName = "contact_details_link_warn_confirm_tap",
            tags = arrayOf(
                fragment.arguments?.getString("arg_source_screen"),
                PartnerSettings.getResId(),
                contactType
            )
        ).send()
    }
}
