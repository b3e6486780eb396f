package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OauthApiBaseResponse
import com.zomato.loginkit.model.OauthApiResponse
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import com.zomato.loginkit.model.RefreshTokenResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The Retrofit service of the OAuth login calls. Paths are relative to the oauth base URL of the
 * network config; the login steps are form posts that carry the session id and an action name
 * (OauthApiClient fills them), the redirects follow a full URL.
 */
interface OauthLoginService {

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun getAccessToken(@FieldMap challengeMap: HashMap<String, String>): Response<LoginDetails>

    @FormUrlEncoded
    @POST("auth/link")
    suspend fun linkAccount(
        @Field("csrf_token") csrf: String?,
        @Field("google_token") googleToken: String,
        @Field("fb_token") socialToken: String,
        @Field("session_id") sessionId: String,
        @Field("is_auth_code") isAuthCode: Boolean,
        @Field("action") action: String
    ): Response<OauthApiResponse>

    @GET
    suspend fun redirectCall(@Url url: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/email")
    suspend fun emailLoginWithOtp(
        @Field("email") email: String,
        @Field("otp") otp: String,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<OauthApiResponse>

    @FormUrlEncoded
    @POST("auth/email")
    suspend fun emailSignup(
        @Field("email") email: String,
        @Field("name") name: String,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<LoginDetails>

    @FormUrlEncoded
    @POST("auth/user")
    suspend fun createUser(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("login_hash") loginHash: String,
        @Field("whatsapp_consent") isWhatsAppConsentGiven: Boolean?,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<LoginOTPVerificationResponse>

    @POST("auth/logout")
    suspend fun logout(): Response<OauthApiBaseResponse>

    @FormUrlEncoded
    @POST("auth/migrate")
    suspend fun migrateAccessToken(@Field("session_id") sessionId: String): Response<OauthApiResponse>

    @FormUrlEncoded
    @POST("auth/phone")
    suspend fun getPhoneOtp(
        @Field("phone") phone: String,
        @Field("country_id") countryId: Int,
        @Field("session_id") sessionId: String,
        @Field("action") action: String,
        @Field("otp_uuid") otpUuid: String,
        @Field("verification_type") verificationType: String?,
        @Field("package_name") packageName: String
    ): Response<PhoneVerificationBaseResponse>

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun refreshAccessToken(
        @Field("scope") scope: String,
        @Field("refresh_token") refreshToken: String
    ): Response<RefreshTokenResponse>

    @FormUrlEncoded
    @POST("auth/email")
    suspend fun sendLoginMail(
        @Field("email") email: String,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<OtpLoginResponse>

    @FormUrlEncoded
    @POST("auth/email")
    suspend fun getOtpToken(
        @Field("email") email: String,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<OtpLoginResponse>

    @FormUrlEncoded
    @POST("auth/phone")
    suspend fun verifyOTPForPhoneLogin(
        @Field("phone") phone: String?,
        @Field("otp") otp: String?,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<LoginOTPVerificationResponse>

    @FormUrlEncoded
    @POST("oauth2/consent")
    suspend fun consentChallenge(@Field("consent_challenge") accessCode: String): Response<OauthApiResponse>

    @GET("oauth2/auth")
    suspend fun getLoginChallenge(@QueryMap params: HashMap<String, String>): Response<ResponseBody>

    /**
     * The response type is the one the client is created for (OauthApiClient's T).
     */
    @FormUrlEncoded
    @POST("auth/phone")
    suspend fun <T : LoginOTPVerificationResponse> verifyPhoneOtp(
        @Field("otp") otp: String,
        @Field("phone") phone: String,
        @Field("otp_uuid") uuid: String?,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<T>

    @FormUrlEncoded
    @POST("auth/social")
    suspend fun googleLogin(
        @Field("google_token") token: String?,
        @Field("session_id") sessionId: String,
        @Field("is_auth_code") isAuthCode: Boolean,
        @Field("action") action: String
    ): Response<OauthApiResponse>

    @FormUrlEncoded
    @POST("auth/social")
    suspend fun faceboookLogin(
        @Field("fb_token") token: String?,
        @Field("session_id") sessionId: String,
        @Field("action") action: String
    ): Response<OauthApiResponse>

    @FormUrlEncoded
    @POST("auth/user")
    suspend fun verifyCreateUser(
        @Field("email") email: String,
        @Field("otp") otp: String,
        @Field("session_id") sessionId: String
    ): Response<LoginOTPVerificationResponse>
}
