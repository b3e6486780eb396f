/*
 * Runs the getAllOrders request and turns its outcome into a Result, with session side effects
 * along the way. Each HTTP response first updates the server time offset, auth token and blocking
 * error from the repo. A success then yields the body. A failure has its error body parsed with
 * Gson, and its error code is routed to SettingsManager actions. Parse failures are reported as an
 * analytics event and logged, and the failed response ends as a ServerException failure.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.GetAllOrderRequest
import com.application.services.partner.support.model.responses.OrderHistoryResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Wraps the getAllOrders call so every outcome but cancellation becomes a Result. Connectivity failures pass
 * through unchanged, and any other throwable becomes an IOException carrying the repo's error
 * message.
 */
internal suspend fun safeApiCallGetAllOrders(
    repo: BaseRepo,
    supportRepository: SupportRepository,
    request: GetAllOrderRequest
): Result<OrderHistoryResponse?> {
    return try {
        // Thrown errors here, including connectivity loss, go to the outer catch, while HTTP error
        // statuses do not throw and come back as a Response.
        val response: Response<OrderHistoryResponse> = supportRepository.supportApi.getAllOrders(request)
        // Both run for every response, successful or not, before its status is checked.
        repo.updateServerTimeOffset(response)
        repo.saveAuthToken(response)

        // Repo error data whose title is null or blank is dropped, so null is passed on instead.
        val blockingDisplayData = repo.getBlockingErrorData()?.takeIf { d: ErrorDisplayData? ->
            !d!!.title.isNullOrBlank()
        }
        SettingsManager.setBlockingError(blockingDisplayData)

        return if (response.isSuccessful) {
            // An empty body is passed on as null
            Result.success(response.body())
        } else {
            var errorMessage: String = repo.errorMessage
            var errorResponse: ErrorResponse? = null
            if (response.errorBody() != null) {
                try {
                    val gson = MerchantApp.getGson()
                    // If parsing throws, errorResponse stays null and errorMessage keeps the repo
                    // default.
                    errorResponse =
                        gson.fromJson(
                            response.errorBody()!!.charStream(),
                            ErrorResponseTypeToken().getType()
                        )
                    if (errorResponse?.message != null) {
                        errorMessage = errorResponse?.message!!
                    }
                    // The body's error code is checked before the HTTP status. A 401 triggers
                    // applyElsaVoSync(true) here only when the code is unmatched.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {
                            // applyElsaVoSync gets true only when the error carries no display
                            // data.
                            val result = errorResponse?.displayData == null
                            // For example, code 955 with display data passes false here, and then
                            // that display data becomes the blocking error below.
                            SettingsManager.applyElsaVoSync(result)
                            try {
                                // Cancels calls on both the pinned and non-pinned clients, and any
                                // failure here is only logged so error handling continues.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (exception: Exception) {
                                l0.J("MerchantLogger", "Error occured", exception)
                            }
                        }

                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // Display data from the error body replaces the blocking error that was set
                    // from the repo earlier.
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (jsonEx: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // Tags are truncated: the parser message to its first 85 characters and the
                    // URL to its first 100.
                    val errorMessageSnippet =
                        "ErrorResponse: ${jsonEx.message?.take(85)}"

                    val requestUrl = response.raw().request.url.toString()
                    val requestUrlSnippet =
                        if (requestUrl.length >= 100) requestUrl.take(100) else requestUrl

                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags = arrayOf(
                            errorMessageSnippet,
                            requestUrlSnippet,
                            PartnerSettings.getResId()
                        )
                    ).send()
                    // A new exception with the same message, stack trace and cause is logged, and
                    // a null message becomes the text "null".
                    val descriptiveError = JsonSyntaxException(jsonEx.message.toString()).apply {
                        stackTrace = jsonEx.stackTrace
                        initCause(jsonEx.cause)
                    }
                    l0.J(repo.TAG, "Error occured", descriptiveError)
                }
            } else if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // Carries the body message or the repo default, the parsed error (null if absent or
            // unparseable) and the HTTP status.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (t: Throwable) {
        if (t is NoConnectivityException) {
            return Result.failure(t)
        }
        // Rethrowing keeps coroutine cancellation propagating, which wrapping it in a Result would
        // stop.
        if (t is CancellationException) {
            throw t
        }
        t.printStackTrace()
        // Any other throwable, including those from the error handling above other than JSON
        // syntax errors, becomes an IOException with the repo's default message and the original
        // as its cause.
        Result.failure(IOException(repo.errorMessage, t))
    }
}
