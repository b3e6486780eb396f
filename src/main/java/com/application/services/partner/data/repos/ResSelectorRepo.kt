/*
 * Fetches a tab's minimal restaurant list through ResSelectorAPI on the repo's dispatcher and
 * wraps the outcome in a Result. Each response first passes through the BaseRepo hooks for server
 * time offset, auth token and blocking error. Only after that is its status checked. Error
 * responses go to handleErrorResponse, which parses the error body, updates SettingsManager flags
 * or clears the session according to the error code, and returns a failure carrying a
 * ServerException. Thrown errors other than NoConnectivityException come back as an IOException
 * built from errorMessage.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.MultiResMinimalResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.ResSelectorAPI
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.SessionHelper
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ResSelectorRepo(
    private val service: ResSelectorAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseRepo(coroutineDispatcher) {

    suspend fun getResListMinimalV2(
        tab_id: String,
        request_param_map: Map<String, String>
    ): Result<MultiResMinimalResponse> = withContext(dispatcher) {
        try {
            // The user view mode stored in AppPreferences2 is sent along with the tab id and the
            // request parameters.
            val response = service.getResListMinimalV2(tab_id, AppPreferences2.getUserViewMode(), request_param_map)
            // These hooks run before the status check, so error responses also update the time
            // offset, the token and the blocking error.
            updateServerTimeOffset(response)

            saveAuthToken(response)
            // Only blocking error data with a non-blank title is passed on; otherwise null is sent
            // to SettingsManager.
            SettingsManager.updateBlockingError(blockingErrorData?.takeUnless{it.title.isNullOrBlank()})

            if (response.isSuccessful) {
                // A successful response without a body fails this cast and ends as an IOException result
                return@withContext Result.success(response.body() ?: Unit as MultiResMinimalResponse)
            }
            return@withContext handleErrorResponse(response)

        } catch (e: Throwable) {
            // Connectivity failures are returned unchanged, so callers can tell them apart from
            // the generic IOException built below.
            if (e is NoConnectivityException) {
                return@withContext Result.failure(e)
            } else {
                e.printStackTrace()
                val fallBackException = IOException(errorMessage, e)
                return@withContext Result.failure(fallBackException)
            }
        }
    }

    private suspend fun handleErrorResponse(response: Response<MultiResMinimalResponse>): Result<MultiResMinimalResponse> {
        // The message starts as errorMessage and is replaced only when the parsed body carries its
        // own message.
        var message = errorMessage
        var errorResponse: ErrorResponse? = null
        try {
            response.errorBody()?.let {
                errorResponse = GsonHolder.gson.fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                errorResponse?.message?.let {
                    message = it
                }

                // Code 1008 always sets isElsaVo. Codes 950, 954 and 955 set it only when
                // displayData is null, then cancel the calls on both network clients. Codes 1020
                // and 715 stop the socket service and clear the session.
                when (errorResponse?.code) {
                    1008 -> SettingsManager.isElsaVo = true
                    950, 954, 955 -> {
                        SettingsManager.isElsaVo = errorResponse?.displayData == null
                        try {
                            NetworkClientProvider.getApiClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientProvider.getAuthClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        SessionHelper.clearSession()
                    }
                    else -> {
                        // For any other code, or a null code, only an HTTP 401 status sets
                        // isElsaVo.
                        if (response.code() == 401) {
                            SettingsManager.isElsaVo = true
                        }
                    }
                }
                // Display data updates the blocking error whatever the error code was.
                errorResponse?.displayData?.let { data ->
                    SettingsManager.updateBlockingError(data)
                }
            } ?: run {
                // With no error body at all, the HTTP status is the only signal left.
                if (response.code() == 401) {
                    SettingsManager.isElsaVo = true
                }
            }
        } catch (ex: JsonSyntaxException) {
            if (response.code() == 401) {
                SettingsManager.isElsaVo = true
            }
            // The analytics event keeps at most 85 characters of the parser message and 100 of the
            // encoded request path.
            AnalyticsEvent("api_contract_breach_error", arrayOf(
                "ErrorResponse: " + ex.message?.take(85),
                response.raw().request.url.encodedPath.take(100),
                AppPreferences2.getResId()
            ))
                .send()
            // The rebuilt exception keeps the original stack trace and cause. A null parser
            // message becomes the text "null".
            val contractException = JsonSyntaxException(ex.message.toString()).apply {
                stackTrace = ex.stackTrace
                initCause(ex.cause)
            }
            l0.J(TAG, "Error occured", contractException)
        }
        // When the body is missing or unparsable, errorResponse stays null and the message stays
        // errorMessage.
        return Result.failure(ServerException(message, errorResponse, response.code()))
    }


}
