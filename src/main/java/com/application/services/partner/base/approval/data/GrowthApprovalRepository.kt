/*
 * Wraps three growth-approval API calls in Kotlin Result values, running each on the injected
 * dispatcher. Each method calls the API, passes the Retrofit response to BaseRepo's
 * updateServerTimeOffset and saveAuthToken, and then calls ApiErrorHandler.setBlockingError. A
 * successful response yields its body. Otherwise the error body is parsed into an ErrorResponse,
 * its code triggers global side effects through ApiErrorHandler, ConfigManager and the network
 * clients, and the result is a ServerException. All three methods repeat the same error-handling
 * sequence, so a change to one usually belongs in all three.
 */
package com.application.services.partner.base.approval.data

import com.application.services.partner.ApiErrorHandler
import com.elsavo.network.GsonHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo as well as used by every
 * withContext below, so tests can inject a single test dispatcher.
 */
class GrowthApprovalRepository(
    private val api: GrowthApprovalAPI,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /**
     * Fetches tracking data for the given date range; both strings are passed to the API
     * unchanged, with no parsing or validation here.
     */
    suspend fun getGrowthApprovalTrackingData(
        startDate: String,
        endDate: String
    ): Result<GenericBaseResponse<GrowthApprovalTrackingResponse>> {
        // Every exception raised inside this block, including ones thrown by the helpers and
        // ApiErrorHandler calls, ends up in the outer catch and becomes a failure instead of
        // propagating.
        return withContext(coroutineDispatcher) {
            try {
                val response = api.getGrowthApprovalTrackingData(startDate, endDate)
                // Both calls run before the success check, so they see error responses too.
                updateServerTimeOffset(response)
                saveAuthToken(response)

                // takeIf turns data without a non-blank title into null. If getBlockingErrorData()
                // returns null or a blank title, setBlockingError is called with null, so the call
                // is made on every response.
                ApiErrorHandler.setBlockingError(getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    Result.success(response.body() ?: Unit as GenericBaseResponse<GrowthApprovalTrackingResponse>)
                } else {
                    // These vars are filled in while the error body is parsed and decide the final
                    // ServerException. errorMessage starts as the repo default and is replaced
                    // only by a non-null message from the body.
                    var errorResponse: ErrorResponse? = null
                    var errorMessage = getErrorMessage()
                    var isMappedToDisplayData = false
                    // A malformed body is kept here rather than rethrown, so the code-based
                    // handling is skipped but a ServerException is still returned.
                    var jsonSyntaxError: JsonSyntaxException? = null
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        try {
                            // The stream is read directly, so the error body can only be consumed
                            // once.
                            errorResponse = GsonHolder.gson.fromJson(
                                errorBody.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )
                            errorResponse?.message?.let { errorMessage = it }
                            val code = errorResponse?.code

                            // The code comes from the JSON body, not the HTTP status. A null code,
                            // for example when the body has no code field, reaches the final else
                            // branch.
                            if (code == 1008) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            } else if (code == 955 || code == 950 || code == 954) {
                                // The flag is true only when the body has no display data. For
                                // example, code 950 with display data calls
                                // applyElsaVoSync(false), and without display data it calls
                                // applyElsaVoSync(true).
                                val isCertError = errorResponse?.getDisplayData() == null
                                ApiErrorHandler.applyElsaVoSync(isCertError)
                                try {
                                    // cancelAll on an OkHttp dispatcher cancels both queued and
                                    // running calls on that client. Any exception here is caught
                                    // and passed to l0.J, so the rest of the error handling still
                                    // runs.
                                    val classicClient = NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                    classicClient.dispatcher.cancelAll()
                                    val elsaVoClient = NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                    elsaVoClient.dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            } else {
                                // These two codes stop the socket service and clear ConfigManager
                                // preferences, and they skip the 401 check made in the sibling
                                // branch.
                                if (code == 1020 || code == 715) {
                                    ApiErrorHandler.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                } else if (response.code() == 401) {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }
                            }

                            // This runs after the setBlockingError call made above for every
                            // response, so display data from the error body is the last value
                            // passed.
                            errorResponse?.let { err ->
                                err.getDisplayData()?.let { data ->
                                    ApiErrorHandler.setBlockingError(data)
                                    isMappedToDisplayData = true
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            jsonSyntaxError = e
                        }
                    }

                    // A 401 whose body produced no display data, including an absent or
                    // unparseable body, always ends with applyElsaVoSync(true).
                    if (!isMappedToDisplayData && response.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)
                    }

                    jsonSyntaxError?.let {
                        // The first tag is the parse message cut to 85 characters and the second
                        // is the request URL cut to 100. A 300-character URL, for example, is sent
                        // as its first 100 characters.
                        AnalyticsEvent(
                            eventName = "api_contract_breach_error",
                            tags = arrayOf(
                                "ErrorResponse: ${it.message?.take(85)}",
                                response.raw().request.url.toString().take(100),
                                AppPreferences2.getResId()
                            )
                        ).track()
                        // Builds a new exception with the original's message, stack trace and
                        // cause. A null message becomes the text "null" through toString().
                        val loggedError = JsonSyntaxException(it.message.toString()).apply {
                            stackTrace = it.stackTrace
                            initCause(it.cause)
                        }
                        l0.J(TAG, "Error occured", loggedError)
                    }

                    // Carries the chosen message, the parsed body (null if the body was missing or
                    // unparseable) and the HTTP status code.
                    Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }

            } catch (t: Throwable) {
                // A NoConnectivityException keeps its own type. Any other throwable is printed and
                // wrapped in an IOException that carries the repo's default message and keeps the
                // original as its cause.
                if (t is NoConnectivityException) Result.failure(t)
                else {
                    t.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }
    }

    /**
     * Follows the same flow as the tracking call, with type passed unchanged to the API.
     */
    suspend fun getPendingApprovals(
        type: String,
    ): Result<GenericBaseResponse<PendingApprovalResponse>> {
        return withContext(coroutineDispatcher) {
            try {
                val response = api.getPendingApprovals(type)
                updateServerTimeOffset(response)
                saveAuthToken(response)

                // Show the blocking error sent with the response, if it has a title
                ApiErrorHandler.setBlockingError(getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    Result.success(response.body() ?: Unit as GenericBaseResponse<PendingApprovalResponse>)
                } else {
                    var errorResponse: ErrorResponse? = null
                    var errorMessage: String = getErrorMessage()
                    var isMappedToDisplayData = false
                    var jsonSyntaxError: JsonSyntaxException? = null
                    val errorBody = response.errorBody()

                    if (errorBody != null) {
                        try {
                            errorResponse = GsonHolder.gson.fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                            errorResponse?.message?.let { errorMessage = it }

                            // Matches the if-chain in the tracking method: 1008, the 955/950/954
                            // group and 715/1020 get fixed actions, and any other or null code
                            // checks only for HTTP 401.
                            when (errorResponse?.code) {
                                1008 -> ApiErrorHandler.applyElsaVoSync(true)
                                955, 950, 954 -> {
                                    ApiErrorHandler.applyElsaVoSync(errorResponse?.getDisplayData() == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) { l0.J("MerchantLogger", "Error occured", e) }
                                }
                                // Stops the socket service before clearing preferences, the same
                                // order the tracking method uses.
                                715, 1020 -> { ApiErrorHandler.stopSocketServiceFromApp(); ConfigManager.clearPreferences() }
                                else -> if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
                            }

                            // Display data, when present, is passed to setBlockingError again and
                            // suppresses the fallback 401 handling below.
                            errorResponse?.getDisplayData()?.let { data ->
                                ApiErrorHandler.setBlockingError(data)
                                isMappedToDisplayData = true
                            }
                        } catch (ex: JsonSyntaxException) {
                            jsonSyntaxError = ex
                        }
                    }

                    // Covers a 401 without display data, including when the error body is null or
                    // could not be parsed.
                    if (!isMappedToDisplayData && response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)

                    jsonSyntaxError?.let {
                        AnalyticsEvent(
                            eventName = "api_contract_breach_error",
                            tags = arrayOf("ErrorResponse: ${it.message?.take(85)}", response.raw().request.url.toString().take(100), AppPreferences2.getResId())
                        ).track()
                        val loggedError = JsonSyntaxException(it.message.toString()).apply {
                            stackTrace = it.stackTrace
                            initCause(it.cause)
                        }
                        l0.J(TAG, "Error occured", loggedError)
                    }

                    // errorResponse is null here whenever parsing failed or no body was sent, and
                    // errorMessage then stays at the default.
                    Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            } catch (t: Throwable) {
                // NoConnectivityException passes through unchanged, and every other throwable
                // becomes an IOException with the default message.
                if (t is NoConnectivityException) Result.failure(t) else {
                    t.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }
    }

    /**
     * Posts an approval action and returns the plain BaseResponse. Its error handling repeats the
     * other two methods step for step.
     */
    suspend fun postPendingApprovalsAction(
        request: PendingApprovalActionRequest
    ):Result<BaseResponse>{
        return withContext(coroutineDispatcher) {
            try {
                val response = api.postPendingApprovalsAction(request)
                updateServerTimeOffset(response)
                saveAuthToken(response)

                // Show the blocking error sent with the response, if it has a title
                ApiErrorHandler.setBlockingError(getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    Result.success(response.body() ?: Unit as BaseResponse)
                } else {
                    var errorResponse: ErrorResponse? = null
                    var errorMessage: String = getErrorMessage()
                    var isMappedToDisplayData = false
                    var jsonSyntaxError: JsonSyntaxException? = null
                    val errorBody = response.errorBody()

                    if (errorBody != null) {
                        try {
                            errorResponse = GsonHolder.gson.fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                            errorResponse?.message?.let { errorMessage = it }

                            // A code from the 955/950/954 group cancels every call on both named
                            // clients, including calls that other repositories have in flight on
                            // those clients.
                            when (errorResponse?.code) {
                                1008 -> ApiErrorHandler.applyElsaVoSync(true)
                                955, 950, 954 -> {
                                    ApiErrorHandler.applyElsaVoSync(errorResponse?.getDisplayData() == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) { l0.J("MerchantLogger", "Error occured", e) }
                                }
                                715, 1020 -> { ApiErrorHandler.stopSocketServiceFromApp(); ConfigManager.clearPreferences() }
                                else -> if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
                            }

                            errorResponse?.getDisplayData()?.let { data ->
                                ApiErrorHandler.setBlockingError(data)
                                isMappedToDisplayData = true
                            }
                        } catch (ex: JsonSyntaxException) {
                            jsonSyntaxError = ex
                        }
                    }

                    // This 401 fallback runs after the code handling, so it applies even when the
                    // body could not be parsed.
                    if (!isMappedToDisplayData && response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)

                    jsonSyntaxError?.let {
                        AnalyticsEvent(
                            eventName = "api_contract_breach_error",
                            tags = arrayOf("ErrorResponse: ${it.message?.take(85)}", response.raw().request.url.toString().take(100), AppPreferences2.getResId())
                        ).track()
                        val loggedError = JsonSyntaxException(it.message.toString()).apply {
                            stackTrace = it.stackTrace
                            initCause(it.cause)
                        }
                        l0.J(TAG, "Error occured", loggedError)
                    }

                    // Callers can read the HTTP status and the parsed ErrorResponse from this
                    // exception to tell one server error from another.
                    Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            } catch (t: Throwable) {
                // The split matches the other methods: connectivity failures keep their type and
                // everything else is reported as an IOException.
                if (t is NoConnectivityException) Result.failure(t) else {
                    t.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }
    }
}
