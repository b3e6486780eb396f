/*
 * Handles the negative button of the profile edit warning: it logs a click_action event with the
 * negative tap name, resId and the button's deeplink, then leaves the screen.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetailszfb.data.WarningUIData
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.n0

internal class EditProfileWarningNegativeListener(private val data: WarningUIData, private val fragment: EditProfileWarningFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        AnalyticsEvent(
            "click_action",
            arrayOf(
                "profile_edit_block_neg_tap",
                PartnerSettings.resId,
                data.negativeBtnDeeplink
            )
        ).send()
        // A null or blank deeplink falls through to onBackPressed, while a non-blank one is handed
        // to n0 on the activity instead.
        data.negativeBtnDeeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
            fragment.activity?.also { it.n0(deeplink, null) }
        } ?: fragment.activity?.onBackPressed()
    }
}
