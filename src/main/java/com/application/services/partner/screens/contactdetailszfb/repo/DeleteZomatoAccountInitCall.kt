/*
 * Sends an account-deletion init request through repo.service and wraps the outcome in a Result:
 * success carries the response body, and failure carries a ServerException, the
 * NoConnectivityException itself, or an IOException. Every reply, good or bad, first updates the
 * server time offset, the saved auth token and the global blocking error through baseRepo and
 * SettingsManager. On a non-2xx reply, Gson parses the error body into ErrorResponse. Its code
 * selects side effects on SettingsManager, ConfigManager and the HTTP connection pools, and its
 * displayData, when present, becomes the blocking error. Throwables raised inside are returned as
 * failures, not rethrown.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection

suspend fun ManageContactDetailsRepo.deleteZomatoAccountInitCall(
    baseRepo: BaseRepo,
    repo: ManageContactDetailsRepo,
    body: InitiateSfaRequest
): Result<InitiateSFAResponse> {
    try {
        val response = repo.service.deleteZomatoAccountInit(body)

        // Both calls run before the success check, so error replies also refresh the clock offset
        // and the token.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)

        // A blocking error whose title is null or blank is cleared by storing null; for example, a
        // title of only spaces resets it.
        val blockingError: ErrorDisplayData? = baseRepo.getBlockingErrorData()
        SettingsManager.setBlockingError(
            if (blockingError?.title.isNullOrBlank()) null else blockingError
        )
        if (response.isSuccessful) {
            val responseBody: InitiateSFAResponse = response.body() ?: (Unit as InitiateSFAResponse)
            return Result.success(responseBody)
        } else {
            // Starts as baseRepo's generic message and is replaced only when the parsed error
            // carries a message.
            var errorMessage: String = baseRepo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            var errorHandled = false
            // A null error body skips all parsing, which leaves errorResponse null and
            // errorHandled false, so only the 401 check below applies.
            response.errorBody()?.let { body ->
                try {
                    errorResponse = MerchantApp.getInstance().gson
                        .fromJson<ErrorResponse>(body.charStream(), ErrorResponseTypeToken().type)

                    errorResponse?.message?.let {
                        errorMessage = it
                    }

                    // No branch returns early, so the displayData handling below runs for every
                    // parsed code.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        955, 950, 954 -> {
                            // Passes true only when the server sent no displayData.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)

                            // Evicts the pooled connections of both named clients; an exception
                            // here is only logged, so the call still ends in a ServerException.
                            try {
                                NetworkClientFactory
                                    .getPinningClient("Zomato-Android-Merchant")
                                    .connectionPool
                                    .evictAll()
                                NetworkClientFactory
                                    .getNonPinningClient("Zomato-Android-Merchant")
                                    .connectionPool
                                    .evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        else -> {
                            // Unlisted codes, including a null code, land here, and only an HTTP
                            // 401 triggers the sync.
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // displayData overrides the blocking error set earlier and marks the error as
                    // handled, which suppresses the 401 check after this block.
                    errorHandled = errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        true
                    } ?: false
                } catch (e: JsonSyntaxException) {
                    // An unparseable error body ends the call here: errorMessage is still the
                    // generic one, and the analytics event carries the exception message cut to 85
                    // characters and the URL cut to 100.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    val errorName: String? = e.message?.take(85)

                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: $errorName",
                            response.raw().request.url.toString()
                                .take(100),
                            AppPreferences2.getResId()
                        )
                    ).send()
                    // The log receives a new JsonSyntaxException that carries the original stack
                    // trace and cause.
                    l0.J(baseRepo.TAG, "Error occured", JsonSyntaxException(e.message.toString())
                        .apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        })

                    return Result.failure(
                        ServerException(
                            message = errorMessage,
                            errorResponse = errorResponse,
                            httpResponseCode = response.code()
                        )
                    )
                }
            }
            // A 401 whose displayData was already applied skips this, while a 401 with no body or
            // no displayData triggers it.
            if (errorHandled.not() &&
                response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SettingsManager.applyElsaVoSync(true)
            }

            return Result.failure(
                ServerException(
                    message = errorMessage,
                    errorResponse = errorResponse,
                    httpResponseCode = response.code()
                )
            )

        }
    } catch (t: Throwable) {
        // NoConnectivityException is returned unchanged, unlike every other throwable, which is
        // printed and wrapped in an IOException that keeps it as the cause.
        if (t is NoConnectivityException) {
            return Result.failure(t)
        } else {
            t.printStackTrace()
            return Result.failure(IOException(baseRepo.getErrorMessage(), t))
        }
    }
}
