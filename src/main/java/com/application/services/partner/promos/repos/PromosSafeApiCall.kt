/*
 * Fetches promo info through the repository's API and turns the outcome into a Result instead of
 * throwing. Every response first updates the server time offset and auth token, and refreshes the
 * global blocking error from the base repo. A successful response yields its body. An error
 * response has its body parsed as ErrorResponse, whose code drives side effects on ApiErrorHandler
 * and ConfigManager and whose message feeds the returned ServerException. A
 * NoConnectivityException is returned as is, and any other throwable becomes an IOException
 * carrying the repo's generic error message.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.promos.models.network.PromoInfoResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun getPromosInfoSafely(
    baseRepository: BaseRepo,
    repository: PromosRepository,
    resId: String,
    isArchivedFetch: Boolean
): Result<PromoInfoResponse?> {
    return try {
        // The archived flag is sent as an int, so isArchivedFetch=true passes 1 and false passes
        // 0.
        val response = repository.api.getPromosData(
            resId,
            if (isArchivedFetch) 1 else 0
        )
        // These run before the success check, so failed responses also update the time offset and
        // the token.
        baseRepository.updateServerTimeOffset(response)
        baseRepository.saveAuthToken(response)

        val blockingErrorData = baseRepository.getBlockingErrorData()
        // A blocking error with a null or blank title clears the handler's blocking error by
        // passing null.
        val currentBlockingError = if (!blockingErrorData?.title.isNullOrBlank()) {
            blockingErrorData
        } else {
            null
        }
        ApiErrorHandler.setBlockingError(currentBlockingError)

        if (response.isSuccessful) {
            // A missing body falls back to Unit; the cast fails and is reported through the catch below
            val body = response.body() ?: Unit as PromoInfoResponse
            Result.success(body)
        } else {
            var errorData: ServerException?
            var errorMessage: String = baseRepository.getErrorMessage()
            var bodyError: ErrorResponse? = null
            try {
                val handled = response.errorBody()?.let { body ->
                    bodyError = MerchantApp.getGson().fromJson<ErrorResponse?>(
                        body.charStream(),
                        ErrorResponseTypeToken().type
                    )
                    errorMessage = bodyError?.message?: errorMessage
                    // Dispatch is on the body's code, not the HTTP status; HTTP 401 is checked
                    // here only when the code matches none of the listed branches.
                    when (bodyError?.code) {
                        1008 ->{
                            ApiErrorHandler.applyElsaVoSync(true)
                        }

                        955, 950, 954 -> {
                            // True only when the body carries no displayData.
                            val blockingError = bodyError?.displayData == null
                            ApiErrorHandler.applyElsaVoSync(blockingError)
                            try {
                                // Cancels all queued and running calls on both clients; a failure
                                // here is only logged, so error handling continues.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: java.lang.Exception) {
                                l0.J("MerchantLogger","Error occured",e)
                            }
                        }

                        1020, 715 -> {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            // Stops the socket service before clearing stored preferences.
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    }
                    // This runs after the earlier setBlockingError call, so a body's displayData
                    // overrides the repository's blocking error.
                    bodyError?.displayData?.let {
                        ApiErrorHandler.setBlockingError(it)
                    }
                }
                // handled takes the value of the let block's last expression, so it is null both
                // when there is no error body and when the body has no displayData; in either case
                // a 401 triggers applyElsaVoSync(true).
                if (handled == null && response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A body that fails to parse still gets the 401 handling, while bodyError stays
                // null and errorMessage keeps its generic value.
                if (response.code() == 401) {
                    ApiErrorHandler.applyElsaVoSync(true)
                }
                // Reports the parse failure with its message cut to 85 characters, the request URL
                // cut to 100, and the current res id.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        "${response.raw().request.url.toString().take(100)}",
                        PartnerSettings.getResId()
                    )
                ).send()

                l0.J(
                    baseRepository.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })
            }
            // bodyError is null here when the body was missing or failed to parse.
            errorData = ServerException(
                errorMessage ,
                bodyError,
                response.code()
            )
            Result.failure(errorData)
        }
    } catch (e: Throwable) {
        // Connectivity failures pass through unwrapped; everything else, including exceptions
        // raised in the success branch, is wrapped with the generic message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(baseRepository.getErrorMessage(), e))
        }
    }
}
