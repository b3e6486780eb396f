/*
 * Shows each send-OTP result on the sheet's bound views and logs a sent-status analytics event on
 * success or error. Every view access is safe-called, so nothing is changed on screen while the
 * binding is null.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.model.GenericOtpVerificationResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.setTextOrHide

internal class OtpResultObserver(private val bottomSheet: OtpVerificationBottomSheet) : (Resource<GenericOtpVerificationResponse>) -> Unit {
    override fun invoke(result: Resource<GenericOtpVerificationResponse>) {
        // Clears any earlier error text first; only the ERROR branch below sets it again.
        bottomSheet.binding?.descriptionText?.visibility = View.GONE
        // While loading, the second group is visible and the first radio group is INVISIBLE, so it
        // keeps its layout space; otherwise the second group is GONE and the first is shown.
        bottomSheet.binding?.secondRadioGroup?.visibility = if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        bottomSheet.binding?.radioGroup?.visibility = if (result.status == Resource.Status.LOADING) View.INVISIBLE else View.VISIBLE
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A null or blank title leaves the current header text as it is.
                result.data?.title?.takeIf { it.isNotBlank() }?.let { bottomSheet.binding?.headerText?.text = it }
                bottomSheet.binding?.subtitleText?.setTextOrHide(result.data?.subtitle)
                AnalyticsEvent("otp_bottomsheet_sent_status", "source_otp_bottomsheet", PartnerSettings.resId, "SUCCESS").send()
            }
            Resource.Status.ERROR -> {
                bottomSheet.binding?.descriptionText?.setTextOrHide(result.message)
                AnalyticsEvent("otp_bottomsheet_sent_status", "source_otp_bottomsheet", PartnerSettings.resId, "ERROR", result.message).send()
            }
            // While loading, only the visibility changes above apply.
            Resource.Status.LOADING -> {

            }
        }
    }
}
