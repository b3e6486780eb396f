/*
 * Fetches survey details for one survey id and turns the Retrofit response into a Result. Every
 * response first goes through the shared BaseRepo, which stores its auth token and server time
 * offset, and the repo's blocking error is then pushed to SettingsManager. Failed responses go to
 * handleError, which parses the error body, runs code-specific side effects and wraps the outcome
 * in ServerException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.TabbedActivityAPI
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

class TabbedActivityRepo5(
    private val repo: BaseRepo,
    private val api: TabbedActivityAPI,
    private val surveyId: String,
) {

    /**
     * One try covers the whole call, including the BaseRepo bookkeeping, so any throw becomes a
     * failed Result instead of escaping the coroutine.
     */
    suspend operator fun invoke(): Result<Any> = try {
        val response = api.fetchSurveyDetails(surveyId)
        repo.saveAuthToken(response)
        repo.updateServerTimeOffset(response)
        // A blocking error whose title is null or blank counts as absent, so null is what reaches
        // updateBlockingError.
        val errorData = repo.blockingErrorData?.takeIf {
            !it.title.isNullOrBlank()
        }
        errorData.apply { SettingsManager.updateBlockingError(errorData) }

        // A successful response with no body still succeeds, carrying Unit instead of a
        // SurveyResponse.
        if (response.isSuccessful) Result.success(response.body() ?: Unit)
        else handleError(response)
    } catch (throwable: Throwable) {
        // Connectivity failures pass through unwrapped, so callers can tell them apart by type.
        // Every other throwable is wrapped in an IOException that uses repo.errorMessage as its
        // message and keeps the throwable as its cause.
        if (throwable is NoConnectivityException) {
            Result.failure(throwable)
        } else {
            throwable.printStackTrace()
            Result.failure(IOException(repo.errorMessage, throwable))
        }
    }

    private suspend fun handleError(response: Response<SurveyResponse>)
            : Result<Nothing> {
        val errorMessage = repo.errorMessage
        // Without an error body there is nothing to parse. A 401 still starts the logout sync
        // before the call fails with the generic message and a null errorResponse.
        val errorBody = response.errorBody() ?: run {
            if (response.code() == 401) SettingsManager.applyElsaVoSync(
                isLogoutCall = true,
            )
            return Result.failure(
                ServerException(
                    message = errorMessage,
                    errorResponse = null,
                    httpResponseCode = response.code(),
                ),
            )
        }

        // message starts as the generic text and is replaced only when the parsed body carries its
        // own message.
        var message : String? = errorMessage
        var parsedError : ErrorResponse? = null

        try {
            parsedError = GsonHolder.gson.fromJson(
                errorBody.charStream(),
                ErrorResponseTypeToken().type,
            )

            parsedError?.message?.let { message = it }

            // The app-level code in the body chooses the side effect, and the HTTP 401 check
            // applies only to codes not listed here. For example, body code 955 with displayData
            // present calls applyElsaVoSync(isLogoutCall = false) and then cancels the network
            // clients' calls.
            when (parsedError?.code) {
                1008 -> {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
                1020,
                715,
                -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }

                955,
                950,
                954,
                -> {
                    SettingsManager.applyElsaVoSync(
                        isLogoutCall = parsedError?.displayData == null,
                    )
                    clearNetworkClientCaches()
                }
                else -> {
                    if (response.code() == 401)
                        SettingsManager.applyElsaVoSync(
                            isLogoutCall = true,
                        )
                }
            }

            // Display data in the body becomes the new blocking error. When it is absent, an HTTP
            // 401 starts the logout sync.
            parsedError?.displayData?.let {
                SettingsManager.updateBlockingError(it)
            } ?: run {
                if (response.code() == 401)
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
            }

        } catch (exception: JsonSyntaxException) {
            // The error body did not match the expected error format
            if (response.code() == 401)
                SettingsManager.applyElsaVoSync(isLogoutCall = true)
            // A body that is not valid ErrorResponse JSON is reported as an analytics event. Its
            // tags are the parse message cut to 85 characters, the request URL cut to 100
            // characters, and AppPreferences2.resId.
            AnalyticsEvent(
                eventName = "api_contract_breach_error",
                tags = arrayOf(
                    "ErrorResponse: ${
                        "${exception.message}".take(85)
                    }",
                    response.raw().request.url.toString()
                        .take(100),
                    AppPreferences2.resId,
                ),
            ).send()
            // A new JsonSyntaxException copies the original's message, stack trace and cause, and
            // is then passed to l0.J with the repo's TAG.
            JsonSyntaxException("${exception.message}")
            .apply {
                stackTrace = exception.stackTrace
                initCause(exception.cause)
                l0.J(repo.TAG, "Error occured", this)
            }
            // fromJson threw, so parsedError is still null and the failure carries only the
            // generic message and the HTTP code.
            return Result.failure(
                ServerException(
                    message = message.orEmpty(),
                    errorResponse = parsedError,
                    httpResponseCode = response.code(),
                ),
            )
        }

        // A parsed error body still ends in failure, because handleError returns only failures.
        return Result.failure(
            ServerException(
                message = message.orEmpty(),
                errorResponse = parsedError,
                httpResponseCode = response.code(),
            ),
        )
    }

    /**
     * Cancels the calls of both the pinning and non-pinning clients; a failure is logged and never
     * propagated.
     */
    private fun clearNetworkClientCaches() {
        try {
            // Dispatcher.cancelAll cancels every queued and running call on each client, not just
            // the one that failed.
            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                .dispatcher.cancelAll()
            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                .dispatcher.cancelAll()
        } catch (exception: Exception) {
            l0.J("MerchantLogger", "Error occured", exception)
        }
    }
}
