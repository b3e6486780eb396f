package com.application.services.partner.network.oauth

import com.application.services.partner.network.oauth.response.MerchantOTPVerificationResponse
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.common.LoginResult
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.oauth.LoginHelper
import com.zomato.loginkit.oauth.OauthStep
import retrofit2.Response

/*
 * The steps of the merchant OTP check (verifyPhoneOtp in VerifyPhoneOtpContinuation) on the login kit's
 * OAuth handler.
 */

/** The login kit's generic failure text, which every failed step of the OTP check returns. */
internal val MerchantOAuthLoginHelperImpl.somethingWentWrongMessage: String
    get() = LoginHelper.somethingWentWrongMessage

/**
 * Opens a login session for [step]: the OAuth authorise call redirects to the login page, whose
 * login_challenge is stored as the client's challenge and the kit's session id. An error result
 * carries the redirect's error text (or the generic one) when no challenge comes back.
 */
internal suspend fun MerchantOAuthLoginHelperImpl.fetchLoginChallenge(step: OauthStep): LoginResult<String> {
    val delegate = LoginKitManager.getClientDelegate()
    val response = fetcher.getLoginChallenge(delegate.getAuthParams())
    val challenge = parseRedirectResponse(response, "login_challenge")
    val token = challenge.token
    if (token.isNullOrEmpty()) {
        trackFailureEvent(response, step, challenge.errorMessage)
        return LoginResult.error(challenge.errorMessage ?: somethingWentWrongMessage)
    }
    delegate.setLoginChallenge(token)
    LoginKitManager.session.setSessionId(token)
    return LoginResult.success(token)
}

/**
 * The OTP check request (auth/phone): the phone [number], the [code] typed and, as its otp_uuid, the
 * id the send step gave the OTP message ([loginChallenge]); an empty id is left out of the form.
 */
internal suspend fun MerchantOAuthLoginHelperImpl.verifyPhoneOtpRequest(
    number: String,
    code: String,
    loginChallenge: String,
): Response<MerchantOTPVerificationResponse> = fetcher.verifyPhoneOtp(number, code, loginChallenge.ifEmpty { null })

/** Copies the tokens of [loginDetails] onto [response] and marks it verified (the kit's LoginHelper step). */
internal fun LoginHelper.applyLoginDetails(response: LoginOTPVerificationResponse, loginDetails: LoginDetails) {
    with(LoginHelper) { response.apply(loginDetails = loginDetails) }
}
