/*
 * Fetches the delivery staff list through the injected API on the repo's dispatcher and wraps the
 * outcome in a Result. Every response, successful or not, first updates the server time offset,
 * the saved auth token and the blocking error held by SettingsManager. For a failed response, the
 * error body is parsed as ErrorResponse, and its code and the HTTP status decide which
 * SettingsManager or ConfigManager side effects run before a ServerException is returned.
 * Connectivity failures are passed through unchanged, and any other throwable becomes an
 * IOException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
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

class DeliveryStaffRepo(private val networkDataSource: DeliveryStaffAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepo(coroutineDispatcher) {
    suspend fun fetchDeliveryDrivers(isNewTmFlowEnabled: Boolean?): Result<DeliveryStaffListResponse> {
        // Runs on the dispatcher given to BaseRepo, Dispatchers.IO by default, so the blocking
        // getAllDrivers call stays off the caller's thread.
        return withContext(dispatcher) {
            try {
                val response: Response<DeliveryStaffListResponse> = networkDataSource.getAllDrivers(isNewTmFlowEnabled)
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // A blocking error whose title is null or blank is passed on as null instead of as
                // itself.
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

                if (response.isSuccessful) {
                    // A missing body fails this cast and ends up as an IOException below
                    return@withContext Result.success(response.body() ?: Unit as DeliveryStaffListResponse)
                }

                // Starts from the base repo's default message and is replaced by the server's
                // message only when the parsed error carries one.
                var errorMsg = errorMessage
                var error: ErrorResponse? = null
                try {
                    // blockingErrorSet is null both when there is no error body and when the
                    // parsed error has no displayData, so the 401 check after this block covers
                    // either case.
                    val blockingErrorSet = response.errorBody()?.let { errorBody ->
                        error = MerchantApp.getInstance().gson.fromJson(errorBody.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type)
                        error?.message?.let {
                            errorMsg = it
                        }
                        // Known codes take precedence over the HTTP status; only unmatched codes,
                        // including a null code, fall back to the 401 check.
                        when (error?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955, 950, 954 -> {
                                // Passes true only when the error carries no displayData.
                                SettingsManager.applyElsaVoSync(error?.displayData == null)
                                try {
                                    // Cancels the calls on both the pinning and the non-pinning
                                    // client; an exception here is caught so the displayData step
                                    // below still runs.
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
                            else -> if (response.code() == 401) { SettingsManager.applyElsaVoSync(true) }
                        }
                        error?.displayData?.let { SettingsManager.setBlockingError(it) }
                    }
                    if (blockingErrorSet == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (je: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent("api_contract_breach_error", arrayOf(
                        "ErrorResponse: " + je.message?.take(85),
                        response.raw().request.url.toString().take(100), PartnerSettings.resId)).send()
                    // Rebuilds the exception with the original stack trace and cause before it is
                    // logged.
                    val exception = JsonSyntaxException(je.message.toString()).apply {
                        stackTrace = je.stackTrace
                        initCause(je.cause)
                    }
                    l0.J(TAG, "Error occured", exception)
                }
                // Reached for every unsuccessful response, whether or not the body parsed, and
                // carries the HTTP status code.
                Result.failure(ServerException(errorMsg, error, response.code()))

            } catch(ne: NoConnectivityException) {
                // Caught before the Throwable branch so connectivity errors reach the caller
                // unwrapped.
                Result.failure(ne)
            } catch (t: Throwable) {
                t.printStackTrace()
                // Any other throwable from the steps above, including the SettingsManager calls,
                // is wrapped with the default message.
                Result.failure<DeliveryStaffListResponse>(IOException(errorMessage, t))
            }
        }
    }
}
