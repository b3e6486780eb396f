/*
 * Connects the OTP input widget to OtpVerificationFragment. An incomplete code greys out the
 * verify button. A complete code makes the button clickable, colours it blue and attaches a
 * debounced click that submits that code through the fragment's view model and logs an analytics
 * event tagged with PartnerSettings.resId and userId.
 */
package com.application.services.partner.screens.verifyotp

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.otp.OtpListener
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

class OtpInputListener(private val fragment: OtpVerificationFragment) : OtpListener {

    override fun onOtpIncomplete() {
        fragment.disableVerifyButton()
    }

    override fun onOtpComplete(otp: String) {
        // Uses binding!!, so the widget must only report a complete code while the fragment's view
        // exists.
        fragment.binding!!.verifyOtpActionButton.setClickable(true)
        fragment.binding!!.verifyOtpActionButton.setButtonColor(
            AppContextHolder.mContext.getResources()
                .getColor(R.color.sushi_blue_500, AppContextHolder.mContext.getTheme())
        )
        fragment.binding!!.verifyOtpActionButton.setOnDebouncedClickListener {
            fragment.viewModel.verifyOtp(otp)
            AnalyticsEvent(
                eventName = "edit_contact_details_otp_submit",
                tags = arrayOf(
                    PartnerSettings.resId,
                    PartnerSettings.userId
                )
            ).track()
        }
    }
}
