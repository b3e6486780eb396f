package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.common.LoginResult
import com.zomato.loginkit.callbacks.LoginFlowCallbacks
import com.zomato.loginkit.callbacks.OtpVerificationCallback
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.oauth.LoginHelper.apply
import com.zomato.loginkit.oauth.LoginHelper.getProvider
import retrofit2.Response

/**
 * Carries out one login request on the IO dispatcher of BaseOauthLoginHandler.dispatchRequest: the
 * request's callbacks are told it started, a wrapped request first opens a new login session
 * (the login challenge becomes the session id), then the request's OAuth step runs. A step that
 * yields a redirect token is taken through consent to the authorisation code and the login
 * details. Failures go to the request's callbacks through submitLogin.
 */
internal class OauthLoginStepCoroutine(
    private val helper: BaseOauthLoginHandler<*>,
    private val loginActionRequest: LoginActionRequest
) {

    suspend fun run() {
        var request = loginActionRequest
        val isWrapped = request is LoginActionRequest.WrappedAction
        while (request is LoginActionRequest.WrappedAction) {
            request = request.loginActionRequest
        }
        helper.executeSimpleAction(request)
        if (isWrapped && !startSession(request)) return
        val fetcher = helper.fetcher
        when (request) {
            is LoginActionRequest.OtpRequestAction -> {
                val response = fetcher.getOtpToken(request.otpData)
                helper.handleResponse(response, OauthStep.GetEmailOtp)
                val body = response.body()
                val error = helper.extractErrorMessage(body)
                if (body == null || error != null) {
                    helper.submitLogin(request, error ?: helper.getGenericErrorMessage())
                } else {
                    helper.runSuspended { request.callback.onSuccess(body) }
                }
            }
            is LoginActionRequest.SendOtpAction -> {
                val response = fetcher.getPhoneOtp(request.sendOTPRequest)
                helper.handleResponse(response, OauthStep.GetPhoneOtp)
                val body = response.body()
                val error = helper.extractErrorMessage(body)
                if (body == null || error != null) {
                    helper.submitLogin(request, error ?: helper.getGenericErrorMessage())
                } else {
                    helper.runSuspended { request.callback.onSuccess(body) }
                }
            }
            is LoginActionRequest.AuthHashAction -> {
                // The account-link OTP goes out as a login mail for the account's hash.
                val response = fetcher.sendLoginMail(request.hash)
                helper.handleResponse(response, OauthStep.EmailVerifyAccountSendOtp)
                val body = response.body()
                val error = helper.extractErrorMessage(body)
                if (body == null || error != null) {
                    helper.submitLogin(request, error ?: helper.getGenericErrorMessage())
                } else {
                    helper.runSuspended { request.callback?.onSuccess(body) }
                }
            }
            is LoginActionRequest.LoginAction -> {
                val response = fetcher.emailLoginWithOtp(request.loginData)
                helper.handleResponse(response, OauthStep.EmailLoginWithOtp)
                val details = completeLogin(request, response, LoginType.EMAIL_LOGIN) ?: return
                helper.runSuspended(OauthEmailLoginStep(helper, details, response.body()))
            }
            is LoginActionRequest.GoogleAuthAction -> {
                val response = fetcher.googleLogin(request.googleAuthData)
                helper.handleResponse(response, OauthStep.GoogleLogin)
                val details = completeLogin(request, response, LoginType.GOOGLE) ?: return
                helper.runSuspended(OauthGoogleLoginStep(helper, details, response.body()))
            }
            is LoginActionRequest.FacebookAuthAction -> {
                val response = fetcher.facebookLogin(request.facebookAuthData)
                helper.handleResponse(response, OauthStep.FacebookLogin)
                val details = completeLogin(request, response, LoginType.FACEBOOK) ?: return
                helper.runSuspended(OauthFacebookLoginStep(helper, details, response.body()))
            }
            is LoginActionRequest.GoogleHashAction -> {
                val response = fetcher.linkAccount(request.hash, null, request.googleAuthData)
                helper.handleResponse(response, OauthStep.GoogleVerifyAccount)
                val details = completeLogin(request, response, LoginType.LINK_ACCOUNT) ?: return
                helper.runSuspended(OauthGoogleLoginStep(helper, details, response.body()))
            }
            is LoginActionRequest.FacebookHashAction -> {
                val response = fetcher.linkAccount(request.hash, request.facebookAuthData, null)
                helper.handleResponse(response, OauthStep.FacebookVerifyAccount)
                val details = completeLogin(request, response, LoginType.LINK_ACCOUNT) ?: return
                helper.runSuspended(OauthFacebookLoginStep(helper, details, response.body()))
            }
            is LoginActionRequest.MigrationAction -> {
                val response = fetcher.migrateAccessToken()
                helper.handleResponse(response, OauthStep.TokenMigration)
                val details = completeLogin(request, response, LoginType.MIGRATION) ?: return
                helper.runSuspended(OauthLoginSuccessTask(request, LoginResult.success(details)))
            }
            is LoginActionRequest.SignUpAction -> {
                val response = fetcher.emailSignup(request.signUpData)
                helper.handleResponse(response, OauthStep.EmailSignup)
                val body = response.body()
                val error = helper.extractErrorMessage(body)
                if (body == null || error != null) {
                    helper.submitLogin(request, error ?: helper.getGenericErrorMessage())
                } else {
                    helper.runSuspended(OauthEmailSignUpStep(helper, body, body))
                }
            }
            is LoginActionRequest.CreateUserAction -> {
                val response = fetcher.createUser(request.createUserRequest)
                helper.handleResponse(response, OauthStep.CreateUser)
                verifyAndLogin(request, response, LoginType.CREATE_USER)
            }
            is LoginActionRequest.OtpVerifyAction -> {
                val response = fetcher.verifyCreateUser(request.hash, request.otp)
                helper.handleResponse(response, OauthStep.CreateUser)
                verifyAndLogin(request, response, LoginType.CREATE_USER)
            }
            is LoginActionRequest.TokenVerifyAction -> {
                val response = fetcher.verifyOtpForPhoneLogin(request.hash, request.token)
                helper.handleResponse(response, OauthStep.EmailVerifyAccountVerifyOtp)
                verifyAndLogin(request, response, LoginType.VERIFY_OTP_LINK)
            }
            is LoginActionRequest.LogoutAction -> {
                val response = fetcher.logout()
                helper.handleResponse(response, OauthStep.Logout)
                val error = helper.extractErrorMessage(response.body())
                if (error != null) {
                    helper.submitLogin(request, error)
                } else {
                    helper.runSuspended { request.logoutUserCallback.onSuccess() }
                }
            }
            else -> when (request.getProvider()) {
                OauthStep.RefreshToken -> OauthRenewTokenStep(helper).run()
                // The remaining step (the bare code check, VerifyCode) carries no data of its own
                // for an API call; it is reported as failed.
                else -> helper.submitLogin(request, helper.getGenericErrorMessage())
            }
        }
    }

    /**
     * Opens a new login session: the OAuth authorise call redirects to the login page, whose
     * login_challenge is stored as the client's challenge and the kit's session id.
     */
    private suspend fun startSession(request: LoginActionRequest): Boolean {
        val delegate = LoginKitManager.getClientDelegate()
        val redirect = helper.parseRedirectResponse(
            helper.fetcher.getLoginChallenge(delegate.getAuthParams()), PARAM_LOGIN_CHALLENGE
        )
        val challenge = redirect.token
        if (challenge.isNullOrEmpty()) {
            helper.submitLogin(request, redirect.errorMessage ?: helper.getGenericErrorMessage())
            return false
        }
        delegate.setLoginChallenge(challenge)
        LoginKitManager.session.setSessionId(challenge)
        return true
    }

    /**
     * For a verification answer: a verified response with a redirect URL is taken on to the login
     * details, which are reported as the given login type's success and, on the response, to the
     * request's callback.
     */
    private suspend fun verifyAndLogin(request: LoginActionRequest, response: Response<*>, loginType: LoginType) {
        val body = response.body()
        val error = helper.extractErrorMessage(body)
        val redirectUrl = (body as? com.zomato.loginkit.model.LoginOTPVerificationResponse)?.redirectUrl
        if (error != null || redirectUrl.isNullOrEmpty()) {
            helper.submitLogin(request, error ?: helper.getGenericErrorMessage())
            return
        }
        val details = loginDetailsFor(request, redirectUrl, loginType) ?: return
        helper.runSuspended { helper.onLoginSuccess(loginType, details, body as? java.io.Serializable) }
        // The verified answer, with the login's tokens copied on, reaches the request's own success callback.
        val verified = (body as com.zomato.loginkit.model.LoginOTPVerificationResponse).also { it.apply(details) }
        val callback: Any? = when (request) {
            is LoginActionRequest.CreateUserAction -> request.callback
            is LoginActionRequest.TokenVerifyAction -> request.callback
            is LoginActionRequest.OtpVerifyAction -> request.callback
            else -> null
        }
        helper.runSuspended {
            (callback as? LoginFlowCallbacks)?.onSuccess(verified)
            (callback as? OtpVerificationCallback)?.onSuccess(verified)
        }
    }

    /**
     * For a login answer that carries the redirect token of the next step: follows it through
     * consent to the login details; null after a failure has been submitted.
     */
    private suspend fun completeLogin(request: LoginActionRequest, response: Response<*>, loginType: LoginType): LoginDetails? {
        val body = response.body()
        val error = helper.extractErrorMessage(body)
        val token = (body as? com.zomato.loginkit.model.OauthApiResponse)?.token
        if (error != null || token.isNullOrEmpty()) {
            helper.submitLogin(request, error ?: helper.getGenericErrorMessage())
            return null
        }
        return loginDetailsFor(request, token, loginType)
    }

    private suspend fun loginDetailsFor(request: LoginActionRequest, redirectUrl: String, loginType: LoginType): LoginDetails? {
        val fetcher = helper.fetcher
        val consent = helper.parseRedirectResponse(fetcher.redirectToUrl(redirectUrl), PARAM_CONSENT_CHALLENGE)
        val consentChallenge = consent.token
        if (consentChallenge.isNullOrEmpty()) {
            helper.submitLogin(request, consent.errorMessage ?: helper.getGenericErrorMessage())
            return null
        }
        val consentResponse = fetcher.consentChallenge(consentChallenge)
        val consentError = helper.extractErrorMessage(consentResponse.body())
        val consentUrl = consentResponse.body()?.token
        if (consentError != null || consentUrl.isNullOrEmpty()) {
            helper.submitLogin(request, consentError ?: helper.getGenericErrorMessage())
            return null
        }
        val code = helper.parseRedirectResponse(fetcher.redirectCall(consentUrl), PARAM_CODE).token
        if (code.isNullOrEmpty()) {
            helper.submitLogin(request, helper.getGenericErrorMessage())
            return null
        }
        val result = helper.fetchLoginDetails(request.getProvider(), code)
        val details = result.data
        if (result.status != LoginResult.Status.SUCCESS || details == null) {
            helper.submitLogin(request, result.message ?: helper.getGenericErrorMessage())
            return null
        }
        return details
    }

    companion object {
        // The OAuth server's redirect query parameters (PLACEHOLDER names: the standard ones).
        const val PARAM_LOGIN_CHALLENGE = "login_challenge"
        const val PARAM_CONSENT_CHALLENGE = "consent_challenge"
        const val PARAM_CODE = "code"
    }
}
