/*
 * Handles the positive button of the profile edit warning: it sends a click_action event naming
 * the positive tap, with resId and positiveBtnDeeplink, then navigates away.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetailszfb.data.WarningUIData
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.n0

internal class EditProfileWarningPositiveListener(private val data: WarningUIData, private val fragment: EditProfileWarningFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        AnalyticsEvent(
            "click_action",
            arrayOf(
                "profile_edit_block_pos_tap",
                PartnerSettings.resId,
                data.positiveBtnDeeplink
            )
        ).send()
        // Only a non-blank deeplink goes to n0 on the activity; a null or blank one ends in
        // onBackPressed, as with the negative button.
        data.positiveBtnDeeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
            fragment.activity?.also { it.n0(deeplink, null) }
        } ?: fragment.activity?.onBackPressed()
    }
}
