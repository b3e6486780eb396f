/*
 * Implements OauthApi by forwarding every call to OauthLoginService and filling in values the
 * caller does not supply. Many calls get the current session id, read from LoginKitManager.session
 * at call time, plus a fixed action string per operation such as "verify", "signup" or "social".
 * Some methods also touch session state first: logout and refreshAccessToken clear stored data,
 * and getAccessToken turns the code into a challenge map. Some null optional inputs are replaced
 * by empty strings or false before sending.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.helpers.GoogleLoginData
import com.zomato.loginkit.helpers.SocialAccountData
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OauthApiBaseResponse
import com.zomato.loginkit.model.OauthApiResponse
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import com.zomato.loginkit.model.RefreshTokenResponse
import com.zomato.loginkit.model.SendOTPRequest
import com.zomato.loginkit.model.SignUpWithOtpData
import okhttp3.ResponseBody
import retrofit2.Response

internal class OauthApiClient<T : LoginOTPVerificationResponse>(
    private val service: OauthLoginService
) : OauthApi<T> {

    override suspend fun getAccessToken(code: String): Response<LoginDetails> {
        // The code is not sent directly; the session converts it into the parameter map that the
        // token request receives.
        val challengeMap = LoginKitManager.session.getChallengeMap(code)
        return service.getAccessToken(challengeMap)
    }

    override suspend fun linkAccount(
        csrf: String?, socialAccountData: SocialAccountData?, googleLoginData: GoogleLoginData?
    ): Response<OauthApiResponse> {
        // Absent Google or social data becomes an empty token and isAuthCode false, so both token
        // slots are always sent, together with the session id and the action "link".
        return service.linkAccount(
            csrf,
            googleLoginData?.token ?: "",
            socialAccountData?.token ?: "",
            LoginKitManager.session.getSessionId(),
            googleLoginData?.isAuthCode ?: false,
            "link"
        )
    }

    override suspend fun redirectCall(consentUrl: String): Response<ResponseBody> {
        return service.redirectCall(consentUrl)
    }

    override suspend fun emailLoginWithOtp(loginData: LoginData): Response<OauthApiResponse> {
        // Because apply is inline, the return inside it exits emailLoginWithOtp itself; email and
        // otp are read from loginData.
        loginData.apply {
            return service.emailLoginWithOtp(
                email, otp, LoginKitManager.session.getSessionId(), "verify"
            )
        }
    }

    override suspend fun redirectToUrl(url: String): Response<ResponseBody> {
        // Uses the same service call as redirectCall; only the parameter name differs.
        return service.redirectCall(url)
    }

    override suspend fun emailSignup(signUpData: SignUpWithOtpData): Response<LoginDetails> {
        signUpData.apply {
            return service.emailSignup(
                email, name, LoginKitManager.session.getSessionId(), "signup"
            )
        }
    }

    override suspend fun createUser(signUpData: CreateUserRequest): Response<LoginOTPVerificationResponse> {
        signUpData.apply {
            return service.createUser(
                name, email, hash, isWhatsAppConsentGiven, LoginKitManager.session.getSessionId(), "create_user"
            )
        }
    }

    override suspend fun logout(): Response<OauthApiBaseResponse> {
        // Local auth data is cleared before the request, so it is gone even if the logout call
        // fails or throws.
        LoginKitManager.session.clearAuthData()
        return service.logout()
    }


    override suspend fun migrateAccessToken(): Response<OauthApiResponse> {
        return service.migrateAccessToken(
            LoginKitManager.session.getSessionId()
        )
    }

    override suspend fun getPhoneOtp(
        sendOtpRequest: SendOTPRequest
    ): Response<PhoneVerificationBaseResponse> {
        sendOtpRequest.apply {
            // A null otpMessageUuid is sent as an empty string; the action is "initiate".
            return service.getPhoneOtp(
                phone, countryId, LoginKitManager.session.getSessionId(),
                "initiate", otpMessageUuid ?: "", verificationType, packageName
            )
        }
    }

    override suspend fun refreshAccessToken(): Response<RefreshTokenResponse> {
        // Drop cached auth and session data before reading the stored refresh token
        LoginKitManager.session.clearAuthData()
        LoginKitManager.session.clearSessionData()
        val refreshToken = LoginKitManager.session.getRefreshToken()
        val scope = "offline openid"

        return service.refreshAccessToken(scope, refreshToken)
    }

    override suspend fun sendLoginMail(email: String): Response<OtpLoginResponse> {
        val sessionId = LoginKitManager.session.getSessionId()
        // Sends the same email and session id as getOtpToken, but with the action
        // "send_login_link" instead of "initiate".
        return service.sendLoginMail(email, sessionId, "send_login_link")
    }


    override suspend fun getOtpToken(otpData: OtpData): Response<OtpLoginResponse> {
        otpData.apply {
            val sessionId = LoginKitManager.session.getSessionId()
            return service.getOtpToken(
                email, sessionId, "initiate"
            )

        }
    }

    override suspend fun verifyOtpForPhoneLogin(
        phone: String?, otp: String?
    ): Response<LoginOTPVerificationResponse> {
        // The action "verify_otp_link" distinguishes this from verifyPhoneOtp's "verify"; a null
        // phone or otp is forwarded unchanged.
        return service.verifyOTPForPhoneLogin(
            phone, otp,
            LoginKitManager.session.getSessionId(),
            "verify_otp_link"
        )
    }

    override suspend fun consentChallenge(accessCode: String): Response<OauthApiResponse> {
        // Only the access code is sent; no session id or action is added here.
        return service.consentChallenge(
            accessCode,
        )
    }


    override suspend fun getLoginChallenge(params: HashMap<String, String>): Response<ResponseBody> {
        return service.getLoginChallenge(params)
    }

    override suspend fun verifyPhoneOtp(
        phoneNumber: String, otp: String, uuid: String?
    ): Response<T> {
        // The service takes otp before phoneNumber, the reverse of this method's parameters; uuid
        // is forwarded even when null.
        return service.verifyPhoneOtp(
            otp,
            phoneNumber,
            uuid,
            LoginKitManager.session.getSessionId(),
            "verify"
        )
    }

    override suspend fun googleLogin(data: GoogleLoginData): Response<OauthApiResponse> {
        data.apply {
            // isAuthCode from the Google data is forwarded alongside the token; facebookLogin
            // sends no such flag.
            return service.googleLogin(
                token, LoginKitManager.session.getSessionId(), isAuthCode, "social"
            )
        }
    }

    override suspend fun facebookLogin(data: SocialAccountData): Response<OauthApiResponse> {
        data.apply {
            return service.faceboookLogin(
                token, LoginKitManager.session.getSessionId(), "social"
            )
        }
    }

    override suspend fun verifyCreateUser(
        email: String, otp: String
    ): Response<LoginOTPVerificationResponse> {
        // Unlike the other session-bound calls, no action string is added.
        return service.verifyCreateUser(
            email,
            otp,
            LoginKitManager.session.getSessionId()
        )
    }

}
