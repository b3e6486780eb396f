/*
 * Performs one invoices request through the repository's network source and turns every outcome
 * into a Result, letting only coroutine cancellation escape. Before the status is checked, it
 * saves the auth token and server time offset from the response and refreshes the blocking error
 * in SettingsManager. For an unsuccessful status it parses the error body with the app's Gson
 * instance. Depending on the parsed code or the HTTP status, it then calls applyElsaVoSync,
 * cancels every call on the dispatchers of both network clients, or stops the socket service and
 * clears preferences. Failed responses become ServerException, and thrown errors become
 * IOException unless they are NoConnectivityException.
 */
package com.application.services.partner.soa

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.soa.soa.data.InvoiceRequest
import com.application.services.partner.soa.soa.data.InvoicesResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.AppPreferences2
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the invoices for [request] and wraps the outcome in a [Result], applying the shared
 * handling for blocking errors, session-ending error codes and malformed error bodies.
 */
class SafeInvoicesCall(
    private val dataRepo: BaseRepo,
    private val repository: SOARepository,
    private val request: InvoiceRequest
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Result<InvoicesResponse> {
        // Any throwable from this block is handled by the outer catch, including throwables from
        // the SettingsManager calls.
        try {
            val response = repository.networkSource.getInvoices(request)
            // The token and time offset are saved from every response, successful or not.
            dataRepo.saveAuthToken(response)
            dataRepo.updateServerTimeOffset(response)

            // Only blocking error data that has a title is forwarded
            val blockingError = dataRepo.getBlockingErrorData().takeIf {
                // When there is no blocking error data, or its title is null or blank, null is
                // passed to setBlockingError.
                !it?.title.isNullOrBlank()
            }
            SettingsManager.setBlockingError(blockingError)
            return if (response.isSuccessful)
                Result.success(response.body() ?: Unit as InvoicesResponse)
            else {

                // Starts as the repository's generic message and is replaced only when the parsed
                // body yields a non-null message.
                var errorMessage: String? = dataRepo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {

                    val errorBody = response.errorBody()
                    if (errorBody == null) {
                        // Without an error body only a 401 triggers applyElsaVoSync; other
                        // codes fail with the generic message.
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    } else {
                        errorResponse = MerchantApp.instance.gson.fromJson(
                            errorBody.charStream(),
                            ErrorResponseTypeToken().type
                        )
                        errorMessage = errorResponse?.getMessage() ?: errorMessage;

                        // If parsing produced null, the code is null and the else branch runs.
                        when (errorResponse?.getCode()) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            955, 950, 954 -> {
                                // Passes true only when the error carries no display data.
                                SettingsManager.applyElsaVoSync(errorResponse?.getDisplayData() == null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }

                        // This runs after the code switch, so applyElsaVoSync(true) can be called
                        // twice for one response, for example code 1008 with status 401 and no
                        // display data.
                        val displayData = errorResponse?.getDisplayData()
                        if (displayData != null) {
                            SettingsManager.setBlockingError(displayData)
                        } else if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                } catch (jsonException: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // Before sending, the URL is cut to 100 characters and the exception message
                    // to 85.
                    val url = response.raw().request.url.toString()
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${jsonException.message?.take(85)}",
                            if (url.length >= 100) url.take(100) else url,
                            AppPreferences2.getResId()
                        )
                    ).send()
                    // Re-wrap the parse failure so it is logged under the repository's tag
                    val exception = JsonSyntaxException(jsonException.message.toString()).apply {
                        // Keeps the original stack trace and cause, so the new exception points at
                        // the failing parse.
                        stackTrace = jsonException.stackTrace
                        initCause(jsonException.cause)
                    }
                    l0.J(dataRepo.TAG, "Error occured", exception)
                }

                // Reached after a parsed body and after a JSON failure alike. After a failure
                // errorResponse stays null, and a null generic message becomes an empty string.
                Result.failure(
                    ServerException(
                        message = errorMessage.orEmpty(),
                        errorResponse = errorResponse,
                        httpResponseCode = response.code()
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Rethrown so the coroutine stays cancelled instead of becoming a failed Result.
            if (throwable is CancellationException) {
                throw throwable
            }
            if (throwable is NoConnectivityException) {
                return Result.failure(throwable)
            }
            throwable.printStackTrace()
            val message = dataRepo.getErrorMessage()

            // Any other throwable becomes an IOException that carries the generic message and
            // keeps the original as its cause.
            return Result.failure(IOException(message, throwable))
        }
    }
}
