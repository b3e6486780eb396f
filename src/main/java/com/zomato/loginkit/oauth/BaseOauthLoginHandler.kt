/*
 * Base for login handlers that turns login action requests into coroutine-run steps against an
 * OAuth API fetcher and reports results to subclass callbacks and an analytics tracker.
 * onLoginAction decides per request type whether to clear the session or only an empty token, and
 * whether to wrap the request, before handing it to dispatchRequest. dispatchRequest calls
 * prepareRequest and launches the step on the IO dispatcher, sending uncaught errors to a separate
 * error-handling coroutine. Start and fail dispatchers are run on the main thread through
 * runSuspended. Tracking picks handler names and labels from the OauthStep ordinal.
 */
package com.zomato.loginkit.oauth

import android.net.Uri
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.loginkit.LoginKitManager
import com.zomato.loginkit.LoginMethod
import com.zomato.loginkit.common.LoginResult
import com.zomato.loginkit.model.FailureData
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OauthApiBaseResponse
import com.zomato.loginkit.model.OauthApiResponse
import com.zomato.loginkit.model.OauthRedirectBaseResponse
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.Serializable

/**
 * Subclasses supply the outcome callbacks and prepareRequest; the fetcher is the API used by
 * fetchLoginDetails and is reachable from the step coroutines through the internal property.
 */
abstract class BaseOauthLoginHandler<T: LoginOTPVerificationResponse> internal constructor(internal val fetcher: OauthApi<T>): LoginActionHandler<T> {

    /**
     * Resolved once, when the handler is constructed; this string is the generic fallback, while
     * extractErrorMessage and onLoginAction use LoginHelper.somethingWentWrongMessage instead.
     */
    private val genericErrorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic)

    fun getGenericErrorMessage(): String {
        return genericErrorMessage
    }

    /**
     * Returns null when the object counts as a success and otherwise its own message, or the
     * default when that is null; a null or unknown object always yields the default.
     */
    fun extractErrorMessage(obj: Any?): String? {
        val defaultMessage = LoginHelper.somethingWentWrongMessage
        // Branches are checked top to bottom, so an object matching several types gets the first
        // matching rule; for example an OauthApiResponse with success true but an empty token is
        // treated as a failure.
        when (obj) {
            is OauthRedirectBaseResponse ->
                return if (obj.token == null) obj.errorMessage ?: defaultMessage else null
            is OtpLoginResponse ->
                return if (obj.isSuccess) null else obj.message ?: defaultMessage
            is OauthApiResponse ->
                return if (obj.success == true && obj.token?.isNotEmpty() == true) null else obj.message ?: defaultMessage
            is OauthApiBaseResponse ->
                return if (obj.success == true) null else obj.message ?: defaultMessage
            is LoginDetails ->
                return if (obj.isSuccess) null else obj.message ?: defaultMessage
            is LoginOTPVerificationResponse ->
                return if (obj.isSuccess) null else obj.message ?: defaultMessage
            is PhoneVerificationBaseResponse ->
                return if (obj.isSuccess) null else obj.message ?: defaultMessage
            else ->
                return defaultMessage
        }
    }

    // Runs the callback on the main thread
    suspend fun runSuspended(coroutine: () -> Unit) {
        // The caller suspends until the callback has finished on the main dispatcher.
        withContext(Dispatchers.Main) {
            coroutine()
        }
    }

    override fun onLoginAction(loginActionRequest: LoginActionRequest) {
        val genericErrorMessage = LoginHelper.somethingWentWrongMessage
        when {
            // These actions start a fresh flow, so the whole session is cleared and the request is
            // wrapped before dispatch.
            loginActionRequest is LoginActionRequest.SendOtpAction ||
                    loginActionRequest is LoginActionRequest.LoginAction ||
                    loginActionRequest is LoginActionRequest.OtpVerifyAction ||
                    loginActionRequest is LoginActionRequest.GoogleAuthAction ||
                    loginActionRequest is LoginActionRequest.FacebookAuthAction -> {
                LoginKitManager.session.clear()
                dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                return
            }
            loginActionRequest is LoginActionRequest.OtpRequestAction -> {
                // A resend of true only clears an empty token; false or null is treated as a first
                // request and clears the session.
                val retry = loginActionRequest.resend
                if (retry == true) {
                    if (LoginHelper.clearTokenIfEmpty()) {
                        dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                        return
                    }
                } else {
                    LoginKitManager.session.clear()
                    dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                    return
                }
            }
            loginActionRequest is LoginActionRequest.MigrationAction -> {
                // resetSession true clears the whole session; otherwise this behaves like an OTP
                // resend.
                if (loginActionRequest.resetSession) {
                    LoginKitManager.session.clear()
                    dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                    return
                } else if (LoginHelper.clearTokenIfEmpty()) {
                    dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                    return
                }
            }
            loginActionRequest is LoginActionRequest.SignUpAction -> {
                if (loginActionRequest.resetSession) {
                    LoginKitManager.session.clear()
                    dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                    return
                } else if (LoginHelper.clearTokenIfEmpty()) {
                    dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                    return
                }
            }
            // Logout clears the session and is dispatched unwrapped.
            loginActionRequest is LoginActionRequest.LogoutAction -> {
                LoginKitManager.session.clear()
                dispatchRequest(loginActionRequest)
                return
            }
            else -> {
                if (LoginHelper.clearTokenIfEmpty()) {
                    dispatchRequest(LoginActionRequest.WrappedAction(loginActionRequest))
                    return
                }
            }
        }

        // Reached only when clearTokenIfEmpty returned false in one of the branches above, so the
        // request goes out unwrapped.
        dispatchRequest(loginActionRequest)
    }

    // handlers and labels are keyed by the login type's ordinal
    fun <T> trackResponseEvent(response: Response<T>, oauthLoginType: OauthStep, trackEvent: Boolean = true, isVerifyOtpFlow: Boolean = false) {
        // A successful status with a null body is tracked as a failure. Example: ordinal 6 on
        // success gives action "continue", handler "PhoneHandler", label "verify"; with
        // isVerifyOtpFlow the action is "success".
        if (response.isSuccessful && response.body() != null) {
            if (trackEvent) {
                val action: String = when {
                    isVerifyOtpFlow -> "success"
                    else -> when (oauthLoginType.ordinal) {
                        0, 2, 3, 4, 5 -> "initiate"
                        13 -> "initiate"
                        14, 15 -> "success"
                        else -> "continue"
                    }
                }
                // The handler name is picked by ordinal, so reordering or inserting OauthStep
                // entries silently changes which handler an event is attributed to; ordinal 8 and
                // anything past 15 fall to an empty string.
                val current: String = when (oauthLoginType.ordinal) {
                    0, 1, 2 -> "EmailHandler"
                    3 -> "GoogleHandler"
                    4 -> "FacebookHandler"
                    5, 6, 7, 9, 10, 11, 12 -> "PhoneHandler"
                    13 -> "MigrationHandler"
                    14 -> "SignoutHandler"
                    15 -> "RefreshHandler"
                    else -> ""
                }
                val label: String = when (oauthLoginType.ordinal) {
                    0, 5 -> "initiate"
                    1, 6 -> "verify"
                    2 -> "signup"
                    7 -> "create_user"
                    9, 10 -> "link"
                    11 -> "send_login_link"
                    12 -> "verify_otp_link"
                    else -> ""
                }
                LoginKitManager.oauthJumboEvent.trackEvent(action, current, label)
            }
        } else {
            // track jumbo event for api failure
            val url = response.raw().request.url.toString()
            // On failure the same ordinal tables are used, but the label table supplies the action
            // argument of trackApiFailure.
            val current: String = when (oauthLoginType.ordinal) {
                0, 1, 2 -> "EmailHandler"
                3 -> "GoogleHandler"
                4 -> "FacebookHandler"
                5, 6, 7, 9, 10, 11, 12 -> "PhoneHandler"
                13 -> "MigrationHandler"
                14 -> "SignoutHandler"
                15 -> "RefreshHandler"
                else -> ""
            }

            val action: String = when (oauthLoginType.ordinal) {
                0, 5 -> "initiate"
                1, 6 -> "verify"
                2 -> "signup"
                7 -> "create_user"
                9, 10 -> "link"
                11 -> "send_login_link"
                12 -> "verify_otp_link"
                else -> ""
            }

            val statusCode = response.code().toString()
            // Stays the generic string unless the error body parses as JSON with a "message"
            // field.
            var failureReason = ResourceUtils.getString(R.string.something_went_wrong_generic)
            // Any failure while reading or parsing, such as a non-JSON body, is swallowed and
            // keeps the default reason.
            try {
                // request(Long.MAX_VALUE) buffers the whole body, and reading a clone of the
                // buffer leaves the body's own bytes unconsumed for later readers.
                val responseString = response.errorBody()?.source()?.run {
                    request(Long.MAX_VALUE)
                    buffer?.clone()?.readUtf8()
                }
                responseString?.let {
                    failureReason = JSONObject(responseString).getString("message")
                }
            } catch (e: Exception) {
            }
            LoginKitManager.oauthJumboEvent.trackApiFailure(url, current, action, statusCode, failureReason)
        }
    }

    /**
     * Runs on IO; success needs both a successful status and a body whose isSuccess is true, and
     * then carries the body and the x-request-id header.
     */
    suspend fun fetchLoginDetails(oauthLoginType: OauthStep, token: String): LoginResult<LoginDetails?> = withContext(Dispatchers.IO) {
        try {
            val response = fetcher.getAccessToken(token)
            trackResponseEvent(response, oauthLoginType)
            if (response.isSuccessful && response.body()?.isSuccess == true) {
                val data = response.body()
                LoginResult(Success(data, response.headers()?.get("x-request-id")))
            } else {
                // The message is computed only when the callback is asked for it.
                LoginResult(Failure(object : ApiErrorCallback {
                    override fun getErrorMessage(): String {
                        return extractErrorMessage(response.body()) ?: genericErrorMessage
                    }
                }, response))
            }
        } catch (e: Exception) {
            // Only HttpExceptions carry a response to track; any other exception becomes a Failure
            // without a tracking event.
            val responseObj : Response<LoginDetails?>? =  ((e as? HttpException)?.response() as? Response<LoginDetails?>)
            responseObj?.let {
                trackFailureEvent(it, oauthLoginType, e.message)
            }

            LoginResult(Failure(ThrowableErrorCallback(e)))
        }
    }

    /**
     * The token is read from the query of the final request's URL; if the parameter is absent the
     * first constructor argument is null.
     */
    fun parseRedirectResponse(response: Response<ResponseBody>, paramName: String): OauthRedirectBaseResponse {
        val oauthToken: Uri? = Uri.parse(response.raw().request.url.toString())
        return OauthRedirectBaseResponse(oauthToken?.getQueryParameter(paramName), genericErrorMessage)
    }

    /**
     * prepareRequest runs before the step is launched and again before error handling, so
     * subclasses reset their state in both paths.
     */
    fun dispatchRequest(loginActionRequest: LoginActionRequest) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            prepareRequest()
            GlobalScope.launch {
                OauthCoroutineErrorHandler(this@BaseOauthLoginHandler, loginActionRequest, throwable).handle()
            }
        }
        prepareRequest()
        // GlobalScope ties the step to no lifecycle, so it keeps running after the caller is gone.
        GlobalScope.launch(exceptionHandler + Dispatchers.IO) {
            OauthLoginStepCoroutine(this@BaseOauthLoginHandler, loginActionRequest).run()
        }
    }

    suspend fun executeOtpAction(loginActionRequest: LoginActionRequest
        , cancelStatus: String, resendStatus: String,
        oauthLoginType: Any?) {
            // The fail dispatcher is passed as the callback, so its work runs on the main thread.
            runSuspended(coroutine = OauthActionFailDispatcher(loginActionRequest, cancelStatus, resendStatus, oauthLoginType, this@BaseOauthLoginHandler)
            )
    }

    suspend fun executeSimpleAction(loginActionRequest: LoginActionRequest) {
        // Same as executeOtpAction, with the start dispatcher.
        runSuspended(coroutine = OauthActionStartDispatcher(loginActionRequest, this@BaseOauthLoginHandler)
        )
    }

    fun notifyNetworkFailure(oauthLoginType: LoginMethod, message: String?) {
        // An empty message is replaced by the generic one, while a null message stays null.
        onErrorResponse(oauthLoginType, FailureData(FailureReason.NETWORK_CALL_FAILURE, null,
            if (message != null && message.isEmpty()) genericErrorMessage else message, null))
    }

    fun <R> trackFailureEvent(response: Response<R>, oauthLoginType: OauthStep, message: String?) {
        val url = response.raw().request.url.toString()
        val current: String = when (oauthLoginType.ordinal) {
            0, 1, 2 -> "EmailHandler"
            3 -> "GoogleHandler"
            4 -> "FacebookHandler"
            5, 6, 7, 9, 10, 11, 12 -> "PhoneHandler"
            13 -> "MigrationHandler"
            14 -> "SignoutHandler"
            15 -> "RefreshHandler"
            else -> ""
        }

        val action: String = when (oauthLoginType.ordinal) {
            0, 5 -> "initiate"
            1, 6 -> "verify"
            2 -> "signup"
            7 -> "create_user"
            9, 10 -> "link"
            11 -> "send_login_link"
            12 -> "verify_otp_link"
            else -> ""
        }

        val statusCode = response.code().toString()
        // A null message is reported as the generic string.
        LoginKitManager.oauthJumboEvent.trackErrorResponse(url, current, action, statusCode, message ?: genericErrorMessage)
    }

    /**
     * Reports a failed request to its own callbacks on the main thread; extraInfo goes to the
     * callbacks that take one.
     */
    suspend fun submitLogin(loginActionRequest: LoginActionRequest?, message: String, extraInfo: String = "") {
        // A null request does nothing; message becomes the cancel status and extraInfo the resend
        // status.
        loginActionRequest?.let { executeOtpAction(it, message, extraInfo, null) }
    }

    /**
     * Tracks the outcome of the API call of the given step.
     */
    fun handleResponse(response: Response<*>, step: OauthStep) {
        // Tracking is always on here, with the default non-verify-OTP action rules.
        trackResponseEvent(response, step)
    }

    abstract fun onLoginSuccess(oauthLoginType: LoginMethod, loginDetails: LoginDetails?, token: Serializable?)

    abstract fun onErrorResponse(oauthLoginType: LoginMethod, failureData: FailureData?)

    abstract fun onCancel(oauthLoginType: LoginMethod)

    /**
     * Called before every dispatch and again before each error is handled.
     */
    abstract fun prepareRequest()
}
