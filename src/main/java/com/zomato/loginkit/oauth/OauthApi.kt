/*
 * Declares the suspend network operations of the OAuth login flow. Each returns a Retrofit
 * Response, so callers inspect the HTTP status and body themselves instead of catching errors for
 * non-2xx replies. The type parameter T fixes only the body type of verifyPhoneOtp; every other
 * call has a concrete model type. OauthApiClient implements it by adding session values before
 * delegating to OauthLoginService.
 */
package com.zomato.loginkit.oauth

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

internal interface OauthApi<T : LoginOTPVerificationResponse> {
    suspend fun linkAccount(
        csrf: String?,
        socialAccountData: SocialAccountData?,
        googleLoginData: GoogleLoginData?
    ): Response<OauthApiResponse>

    /**
     * Returns the raw body unparsed, so the caller reads the headers or content itself;
     * redirectToUrl and getLoginChallenge do the same.
     */
    suspend fun redirectCall(consentUrl: String): Response<ResponseBody>

    suspend fun emailLoginWithOtp(loginData: LoginData): Response<OauthApiResponse>

    suspend fun redirectToUrl(url: String): Response<ResponseBody>

    suspend fun emailSignup(signUpData: SignUpWithOtpData): Response<LoginDetails>

    suspend fun createUser(signUpData: CreateUserRequest): Response<LoginOTPVerificationResponse>

    suspend fun logout(): Response<OauthApiBaseResponse>

    suspend fun migrateAccessToken(): Response<OauthApiResponse>

    suspend fun getPhoneOtp(sendOtpRequest: SendOTPRequest): Response<PhoneVerificationBaseResponse>

    suspend fun refreshAccessToken(): Response<RefreshTokenResponse>

    suspend fun sendLoginMail(email: String): Response<OtpLoginResponse>

    suspend fun getOtpToken(otpData: OtpData): Response<OtpLoginResponse>

    /**
     * Both arguments are nullable, unlike verifyPhoneOtp, and the client forwards a missing phone
     * or otp as null.
     */
    suspend fun verifyOtpForPhoneLogin(phone: String?, otp: String?):
            Response<LoginOTPVerificationResponse>

    suspend fun consentChallenge(accessCode: String): Response<OauthApiResponse>

    suspend fun getLoginChallenge(params: HashMap<String, String>): Response<ResponseBody>

    /**
     * uuid may be null; the response body is typed as T, letting a caller choose a subclass of
     * LoginOTPVerificationResponse to parse into.
     */
    suspend fun verifyPhoneOtp(phoneNumber: String, otp: String, uuid: String?):
            Response<T>

    suspend fun getAccessToken(code: String): Response<LoginDetails>

    suspend fun googleLogin(data: GoogleLoginData): Response<OauthApiResponse>

    suspend fun facebookLogin(data: SocialAccountData): Response<OauthApiResponse>

    suspend fun verifyCreateUser(
        email: String,
        otp: String
    ): Response<LoginOTPVerificationResponse>
}
