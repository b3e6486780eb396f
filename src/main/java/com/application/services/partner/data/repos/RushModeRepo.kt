/*
 * Fetches and toggles an outlet's rush mode through RushModeApi, running each call on the BaseRepo
 * dispatcher and turning the retrofit Response into a Result. Both public methods follow the same
 * order: call the API, save the auth token and server time offset from the response, refresh the
 * shared blocking error in SettingsManager, then return the body or pass the failed response to
 * handleErrorResponse. handleErrorResponse parses the error body, reacts to certain error codes by
 * changing SettingsManager, network client or config state, and always returns a failure carrying
 * a ServerException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.data.model.order.RushModeResponse
import com.application.services.partner.data.model.order.RushModeToggleData
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.RushModeApi
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class RushModeRepo(
    private val service: RushModeApi,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    companion object {
        /**
         * Error code for which handleErrorResponse calls applyElsaVoSync(true) without looking at
         * displayData.
         */
        private const val RUSH_MODE_BLOCKED_ERROR_CODE = 1008
    }

    /**
     * Fetch current rush mode state.
     */
    suspend fun getRushModeInfo(outletId: String): Result<OrderRushModeUiResponse> = withContext(dispatcher) {
        try {
            val raw = service.getRushModeInfo(outletId)
            saveAuthToken(raw)
            updateServerTimeOffset(raw)
            val error = getBlockingErrorData()
            // A blocking error whose title is null or blank is stored as null, so SettingsManager
            // is cleared rather than given an empty error.
            SettingsManager.updateBlockingError(if (error?.title.isNullOrBlank()) null else error)
            if (raw.isSuccessful) {
                Result.success(raw.body() ?: Unit as OrderRushModeUiResponse)
            } else {
                handleErrorResponse(raw)
            }
        } catch (e: NoConnectivityException) {
            Result.failure(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any other throwable, including one that escapes handleErrorResponse, becomes an
            // IOException with the generic error message and the original as its cause.
            Result.failure(IOException(getErrorMessage(), e))
        }
    }

    /**
     * Toggle rush mode ON/OFF.
     */
    suspend fun toggleRushMode(data: RushModeToggleData): Result<RushModeResponse> = withContext(dispatcher) {
        try {
            val raw = service.toggleRushMode(data)
            saveAuthToken(raw)
            updateServerTimeOffset(raw)
            val error = getBlockingErrorData()
            SettingsManager.updateBlockingError(if (error?.title.isNullOrBlank()) null else error)
            if (raw.isSuccessful) {
                Result.success(raw.body() ?: Unit as RushModeResponse)
            } else {
                handleErrorResponse(raw)
            }
        } catch (e: NoConnectivityException) {
            Result.failure(e)
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e))
        }
    }

    /**
     * The message starts as getErrorMessage() and is replaced by the parsed body's message when
     * that is present.
     */
    private suspend fun <T> handleErrorResponse(raw: Response<T>): Result<T> {
        var errorResponse: ErrorResponse? = null
        var message = getErrorMessage()

        raw.errorBody()?.let { errorBody ->
            try {
                errorResponse = GsonHolder.gson.fromJson<ErrorResponse?>(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse?>() {}.type
                )
                errorResponse?.message?.let { message = it }

                val errCode = errorResponse?.code

                when (errCode) {
                    RUSH_MODE_BLOCKED_ERROR_CODE -> {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    955, 950, 954 -> {
                        // applyElsaVoSync gets true only when the response has no displayData
                        // to show.
                        val pureBlock = (errorResponse?.displayData == null)
                        SettingsManager.applyElsaVoSync(pureBlock)
                        try {
                            // Cancels all calls on both clients' dispatchers; a failure here is
                            // only logged, so the code checks and displayData handling still go
                            // on.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }
                    // These codes stop the socket service and clear stored preferences, and leave
                    // applyElsaVoSync untouched.
                    1020, 715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else -> {
                        // Codes without their own branch still trigger applyElsaVoSync(true) on
                        // an HTTP 401.
                        if (raw.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }
                }

                // When displayData is present, it becomes the new blocking error and the method
                // returns early, skipping the 401 check at the end.
                errorResponse?.displayData?.let { data ->
                    SettingsManager.updateBlockingError(data)
                    return Result.failure(ServerException(message, errorResponse, raw.code()))
                }
            } catch (e: JsonSyntaxException) {
                // Error body could not be parsed as an ErrorResponse
                if (raw.code() == 401) SettingsManager.applyElsaVoSync(true)

                // For example, a 150-character request URL is cut to its first 100 characters for
                // the analytics event, and the exception message is cut to 85.
                val host = raw.raw().request.url.toString()
                val safePrefix = host.take(if (host.length >= 100) 100 else host.length)
                val resId = PartnerSettings.getResId()

                AnalyticsEvent("api_contract_breach_error",
                    arrayOf("ErrorResponse: ${e.message?.take(85)}", safePrefix, resId)
                ).send()

                // The new exception keeps the original message, stack trace and cause before it is
                // logged.
                val wrapped = JsonSyntaxException(e.message.toString())
                wrapped.stackTrace = e.stackTrace
                wrapped.initCause(e.cause)

                l0.J(TAG, "Error occured", wrapped)
                // errorResponse is still null here if fromJson threw, so the failure carries the
                // generic message and a null errorResponse.
                return Result.failure(ServerException(message, errorResponse, raw.code()))
            }
        }

        // Reached when the body parsed without displayData, or when there was no error body at
        // all; a 401 still triggers applyElsaVoSync(true) here.
        if (raw.code() == 401) SettingsManager.applyElsaVoSync(true)
        return Result.failure(ServerException(message, errorResponse, raw.code()))
    }
}
