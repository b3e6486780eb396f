/*
 * Reacts to a date picked for the FSSAI expiry: it shows the date on the fragment's submit button
 * in the display format and stores it in the view model in the API format. It then re-checks the
 * cancel button's enabled state and sends an analytics event.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.ZButton
import com.google.android.play.core.splitinstall.l0
import java.text.ParseException
import java.util.Date

class FssaiExpiryDateListener(private val fragment: FSSAIUpdateFragment) :
    FSSAIUpdateFragment.DateSelectedListener {

    override fun onDateSelected(date: Date) {
        try {
            fragment.binding?.btnSubmit?.text = fragment.viewModel.displayDateFormat.format(date)
            fragment.viewModel.expiryDate = fragment.viewModel.apiDateFormat.format(date)
        } catch (e: ParseException) {
            l0.J("MerchantLogger", "Error occured", e)
        }
        (fragment.binding?.btnCancel as ZButton?)?.let {
            // This check runs after the expiry date is stored, so the button follows the
            // fragment's form check with the new date.
            it.isEnabled = fragment.isFormValid()
        }
        AnalyticsEvent(
            "fssai_expiry_date_selected",
            arrayOf(
                fragment.viewModel.apiDateFormat.format(date),
                AppPreferences2.getResId(),
                AppPreferences2.getUserId()
            )
        ).send()
    }
}
