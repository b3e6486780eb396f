package com.application.services.partner.login.ui.viewmodel

import com.application.services.partner.MerchantAuthLoginStatus
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.network.oauth.verifyPhoneOtp
import kotlinx.coroutines.CoroutineScope

/**
 * The login OTP screen's check of the typed code (its Continue tap): the code is verified for the
 * phone number through the shared OAuth helper (built for [authStatus]), with the OTP message's
 * uuid when the send step returned one. [LoginViewModel2.loadingLiveData] is true while it runs and
 * the result (success with the verification response, or the error text) is posted on
 * [LoginViewModel2.merchantOtpResult], which the OTP screen observes. [countryId] is the country the
 * OTP was sent for; the check itself sends the number alone.
 */
class SendOtpCoroutine(
    private val viewModel: LoginViewModel2,
    private val authStatus: MerchantAuthLoginStatus,
    private val otp: String,
    private val phoneNumber: String,
    val countryId: String,
    private val otpUuid: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingLiveData.value = true
        val helper = OAuthLoginKitDelegate.getLoginHelper(authStatus)
        val result = helper.verifyPhoneOtp(phoneNumber, otp, otpUuid.orEmpty())
        viewModel.loadingLiveData.value = false
        viewModel.merchantOtpResult.value = result
    }
}
