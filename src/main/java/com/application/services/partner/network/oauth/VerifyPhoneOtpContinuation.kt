/*
 * Verifies a phone OTP for the merchant OAuth helper and turns every outcome into a LoginResult
 * instead of throwing. It may first fetch a login challenge, then sends the OTP request, re-parses
 * the body as MerchantOTPVerificationResponse, and accepts it through a fixed order of checks:
 * non-OAuth login, success status, redirect URL, then msisdn-based login details. Lost
 * connectivity returns the exception's message; other failures return the generic message.
 */
package com.application.services.partner.network.oauth

import android.text.TextUtils
import com.application.services.partner.network.oauth.response.MerchantOTPVerificationResponse
import com.application.services.partner.utils.NoConnectivityException
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.common.GsonUtils
import com.zomato.loginkit.common.LoginResult
import com.zomato.loginkit.oauth.LoginHelper
import com.zomato.loginkit.oauth.OauthStep

suspend fun MerchantOAuthLoginHelperImpl.verifyPhoneOtp(
    number: String,
    code: String,
    loginChallenge: String,
): LoginResult<MerchantOTPVerificationResponse> {
    // When this check returns true, a login challenge is fetched before verifying; an ERROR result
    // or any exception ends the call here.
    if (LoginHelper.clearTokenIfEmpty()) {
        try {
            val result = fetchLoginChallenge(OauthStep.VerifyPhoneOtp)
            if (result.status == LoginResult.Status.ERROR) {
                return LoginResult.error(result.message)
            }
        } catch (networkException: NoConnectivityException) {
            return LoginResult.error(networkException.message)
        } catch (e: Exception) {
            return LoginResult.error(somethingWentWrongMessage)
        }
    }
    val response = try {
        verifyPhoneOtpRequest(
            number,
            code,
            loginChallenge,
        )
    } catch (networkException: NoConnectivityException) {
        return LoginResult.error(networkException.message)
    } catch (e: Exception) {
        return LoginResult.error(somethingWentWrongMessage)
    }

    // The body object is serialized back to JSON and parsed into the response type; a Gson failure
    // in either step leaves null, which the check below reports as a failure.
    val responseBody = try {
        GsonUtils.gson.toJson(response.body())
    } catch (e: JsonIOException) {
        e.printStackTrace()
        null
    }
    val otpVerificationResponse = try {
        GsonUtils.gson.fromJson(responseBody, MerchantOTPVerificationResponse::class.java)
    } catch (e: JsonIOException) {
        e.printStackTrace()
        null
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }

    if (otpVerificationResponse == null) {
        trackFailureEvent(response, OauthStep.VerifyPhoneOtp, null)
        return LoginResult.error(somethingWentWrongMessage)
    }

    // A non-OAuth login succeeds at once, passing any oauthEnabled value on to the client
    // delegate.
    if (!otpVerificationResponse.isOauthLogin) {
        otpVerificationResponse.oauthEnabled?.let {
            LoginKitManager.getClientDelegate().setOauthEnabled(it)
        }
        return LoginResult.success(otpVerificationResponse)
    }

    // A failure event is tracked whenever debug info is extracted, even if a later check still
    // returns success.
    val debugInfo = extractErrorMessage(otpVerificationResponse)
    debugInfo?.let { trackFailureEvent(response, OauthStep.VerifyPhoneOtp, it) }

    // Status is judged by the client delegate, not here; a null status falls through to the
    // redirect check.
    if (otpVerificationResponse.status != null) {
        val clientDelegate = LoginKitManager.getClientDelegate()
        if (clientDelegate.isSuccessStatus(otpVerificationResponse.status!!)) {
            return LoginResult.success(otpVerificationResponse)
        }
    }

    if (!TextUtils.isEmpty(otpVerificationResponse.redirectUrl)) {
        return LoginResult.success(otpVerificationResponse)
    }
    // With an msisdn, login details are fetched and merged into the response, which is then
    // returned as success; a non-success result gives the generic error.
    if (!TextUtils.isEmpty(otpVerificationResponse.msisdn)) {
        val loginResult = try {
            val msisdn = otpVerificationResponse.msisdn!!
            fetchLoginDetails(OauthStep.VerifyPhoneOtp, msisdn)
        } catch (networkException: NoConnectivityException) {
            return LoginResult.error(networkException.message)
        } catch (e: Exception) {
            return LoginResult.error(somethingWentWrongMessage)
        }

        return when (loginResult.status) {
            LoginResult.Status.SUCCESS -> {
                LoginHelper.applyLoginDetails(
                    otpVerificationResponse,
                    loginResult.data!!,
                )
                LoginResult.success(otpVerificationResponse)
            }

            else -> LoginResult.error(somethingWentWrongMessage)
        }
    }
    // Reached when no check accepted the response, so the failure is tracked without debug info.
    trackFailureEvent(response, OauthStep.VerifyPhoneOtp, null)
    return LoginResult.error(somethingWentWrongMessage)
}
