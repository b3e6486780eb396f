/*
 * Shows resend-OTP results: it clears the inline error, shows the second group only while loading,
 * and on success or error updates the text and logs a resend event. Unlike the send-result
 * observer, it never changes the first radio group or the header.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.model.GenericOtpVerificationResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showShortToast

internal class ResendResultObserver(private val bottomSheet: OtpVerificationBottomSheet) : (Resource<GenericOtpVerificationResponse>) -> Unit {
    override fun invoke(result: Resource<GenericOtpVerificationResponse>) {
        bottomSheet.binding?.descriptionText?.visibility = View.GONE
        bottomSheet.binding?.secondRadioGroup?.visibility = if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A successful resend keeps the sheet open for the new code and updates its subtitle.
                bottomSheet.binding?.subtitleText?.setTextOrHide(result.data?.subtitle)
                AnalyticsEvent("otp_bottomsheet_resend_tap", "source_otp_bottomsheet", PartnerSettings.resId, "SUCCESS").send()
            }
            Resource.Status.ERROR -> {
                // Show the error inline when possible, otherwise fall back to a generic toast
                val message = result.message?.takeIf { it.isNotBlank() }?.let { text ->
                    bottomSheet.binding?.descriptionText?.let {
                        // Returning the text makes it the logged message; if the binding or
                        // descriptionText is null, this let gives null and the toast fallback
                        // below runs.
                        it.setTextOrHide(text)
                        text
                    }
                } ?: AppContextHolder.mContext.getString(R.string.something_went_wrong).also {
                    bottomSheet.context?.showShortToast(it)
                }
                // Uses the same event name as the tap event, told apart by the status value in
                // place of the user id.
                AnalyticsEvent("otp_bottomsheet_resend_tap", "source_otp_bottomsheet", PartnerSettings.resId, "ERROR", message).send()
            }
            else -> {
                //do nth
            }
        }
    }
}
