/*
 * Sends an office ID to the support API to save a GST mapping and turns the reply into a Result.
 * Before it checks for success, it updates the server time offset, the auth token and the stored
 * blocking error from the response. A failed HTTP reply has its error body parsed with
 * ErrorResponseTypeToken, and the error code then drives settings side effects such as setElsaVo,
 * cancelling all calls on both network clients, or stopping the socket service and clearing
 * preferences. Every outcome except coroutine cancellation ends as a Result rather than a thrown
 * exception.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.updategstindiy.UpdateResGSTINMappingResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun BaseRepo.saveResGstMappingSafeCall(
    safeCall: SupportRepository,
    officeId: String
): Result<UpdateResGSTINMappingResponse> {
    return try {
       // The ID is sent in a single-entry map under the key office_id.
       val apiResponse = safeCall.supportApi.saveResGSTMapping(mapOf("office_id" to officeId))
        updateServerTimeOffset(apiResponse)
        saveAuthToken(apiResponse)

        // A blocking error is stored only if its title is not blank; otherwise the stored value is
        // cleared to null.
        val errorData = getBlockingErrorData()
        SettingsManager.setBlockingError(
            if (errorData != null && !errorData.title.isNullOrBlank()) errorData else null
        )
        if (apiResponse.isSuccessful) {
            // An empty body is passed on as a failure with the generic error message
            apiResponse.body()?.let { Result.success(it) }
                ?: Result.failure(IOException(getErrorMessage()))
        } else {
            // Starts as the generic message and is replaced by the server's message when the body
            // parses and carries one.
            var errorMessage = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                // The let's value is null when there is no error body or the parsed response has
                // no displayData, and the 401 check below relies on that.
                val blockingErrorShown = apiResponse.errorBody()?.let { body ->
                    errorResponse =
                        MerchantApp.gson.fromJson(body.charStream(), ErrorResponseTypeToken().type)
                    errorResponse?.message?.let { errorMessage = it }
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.setElsaVo(true)

                        // For these codes, setElsaVo gets true only when the response has no
                        // displayData.
                        955, 950, 954 -> {
                            SettingsManager.setElsaVo(errorResponse?.displayData == null)
                            // A failure while cancelling is only logged, so the ServerException is
                            // still returned.
                            try {
                                NetworkClientFactory.getPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient(
                                    "Zomato-Android-Merchant"
                                ).dispatcher.cancelAll()
                            } catch (e3: Exception) {
                                l0.J("MerchantLogger", "Error occured", e3)
                            }
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> if (apiResponse.code() == 401) {
                            SettingsManager.setElsaVo(true)
                        }
                    }
                    errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                }
                // Covers a 401 whose body is missing or has no displayData; for a parsed 401 with
                // an unlisted code, setElsaVo(true) may run twice.
                if (blockingErrorShown == null && apiResponse.code() == 401) {
                    SettingsManager.setElsaVo(true)
                }
            } catch (e2: JsonSyntaxException) {
                // With malformed JSON, errorResponse stays null and errorMessage keeps the generic
                // text, but a 401 still sets setElsaVo(true).
                if (apiResponse.code() == 401) {
                    SettingsManager.setElsaVo(true)
                }
                // The event carries the parse message cut to 85 characters, the request URL cut to
                // 100 characters, and the res ID.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e2.message?.take(85)}",
                        apiResponse.raw().request.url.toString()
                            .let { if (it.length >= 100) it.take(100) else it },
                        PartnerSettings.getResId()
                    )
                ).send()
                val tag = TAG
                // The logged copy keeps e2's message and stack trace but takes e2's cause as its
                // cause, not e2 itself.
                val breachException = JsonSyntaxException(e2.message.toString())
                breachException.stackTrace = e2.stackTrace
                breachException.initCause(e2.cause)
                l0.J(tag, "Error occured", breachException)
            }
            // Every non-success reply ends here with its HTTP code, whether or not the body
            // parsed.
            Result.failure(
                ServerException(
                    message = errorMessage,
                    errorResponse = errorResponse,
                    httpResponseCode = apiResponse.code()
                )
            )
        }
    } catch (ne: NoConnectivityException) {
        // Passed on unchanged rather than wrapped in an IOException.
        Result.failure(ne)
    } catch (ce: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into a failed Result.
        throw ce
    } catch (e: Throwable) {
        e.printStackTrace()
        // Any other error becomes an IOException with the generic message and the original error
        // as its cause.
        Result.failure(IOException(getErrorMessage(), e))
    }
}
