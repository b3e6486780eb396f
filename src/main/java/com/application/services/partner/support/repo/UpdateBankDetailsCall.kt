/*
 * Sends a bank-detail update request and turns the HTTP response into a Result. Each response,
 * successful or not, first updates the repository's server time offset, auth token and blocking
 * error in SettingsManager. A failed response's error body is parsed as an ErrorResponse, whose
 * message replaces the default error text and whose code picks side effects on SettingsManager and
 * ConfigManager before a ServerException is returned. Any thrown error other than
 * NoConnectivityException is wrapped in an IOException carrying the repository's default message.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.UpdateBankDetailRequest
import com.application.services.partner.support.model.responses.BankDetailsResponse2
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

internal suspend fun updateBankDetailsCall(
    dataRepo: BaseRepo,
    repository: SupportRepository,
    request: UpdateBankDetailRequest
): Result<BankDetailsResponse2?> {
    try {
        // The also block runs before success is checked, so the time offset and auth token are
        // saved from error responses too.
        val async = repository.supportApi.updateBankDetails(request).also {
            dataRepo.updateServerTimeOffset(it)
            dataRepo.saveAuthToken(it)

            // A blocking error whose title is null or blank is passed on as null.
            SettingsManager.setBlockingError(dataRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
        }
        if (async.isSuccessful) {
            // An empty body falls back to Unit, which fails the cast and is reported as an IOException
            return Result.success(async.body() ?: Unit as BankDetailsResponse2)
        }

        // This default text stays the message when there is no error body or the parsed body has
        // no message.
        var errorMessage = dataRepo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        async.errorBody()?.let {
            try {
                errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
                    it.charStream(), object :
                        TypeToken<ErrorResponse?>() {}.type
                )
                errorResponse?.message?.let { message -> errorMessage = message }
                when (errorResponse?.code) {

                    // For these codes all calls on both network clients are cancelled, and a
                    // failure while cancelling is only logged, so the error result is still
                    // returned.
                    955, 950, 954 -> {
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    // These codes stop the socket service and clear the stored preferences.
                    715, 1020 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    else -> {
                        // Any other code, or a body that parsed to null, still gets the 401
                        // handling.
                        if(async.code()==401){
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
            } catch (jse: JsonSyntaxException) {
                // With a malformed error body the 401 handling runs here, because this path
                // returns early and skips the display-data step below.
                if(async.code()==401){
                    SettingsManager.applyElsaVoSync(true)
                }
                // The exception message is cut to 85 characters and the request URL to 100 for the
                // analytics event.
                AnalyticsEvent(
                    "api_contract_breach_error", arrayOf(
                        "ErrorResponse: ${jse.message?.take(85)}", async.raw().request.url.toString()
                            .let { url -> if (url.length >= 100) url.take(100) else url },
                        AppPreferences2.getResId(),
                    )
                ).send()
                l0.J(
                    dataRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(jse.message.toString()).apply {
                        // The logged copy keeps the original stack trace and cause.
                        stackTrace = jse.stackTrace
                        initCause(jse.cause)
                    })
                return Result.failure(ServerException(errorMessage, errorResponse, async.code()))
            }
        }

        // When display data is present it becomes the blocking error and the 401 branch below is
        // skipped.
        errorResponse?.displayData?.let {
            SettingsManager.setBlockingError(it)
        } ?: if(async.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }else{}

        return Result.failure(ServerException(errorMessage, errorResponse, async.code()))
    } catch (th: Throwable) {
        // NoConnectivityException is returned unwrapped so callers can tell a missing connection
        // from other failures.
        if (th is NoConnectivityException) {
            return Result.failure(th)
        } else {
            th.printStackTrace()
            return Result.failure(IOException(dataRepo.getErrorMessage(), th))
        }
    }
}
