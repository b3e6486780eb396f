package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.CustomerContactAPI
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Wraps the support API's customer-contact call in a Result, so network, parse and server errors
 * come back as failures instead of being thrown.
 */
class SupportRepository(private val supportApi: SupportAPI) {
     suspend fun getCustomerContact(baseRepo: BaseRepo,orderId: String?): Result<CustomerContactAPI> {
        return try {
            val apiResponse = supportApi.getCustomerContact("view_phone_number", orderId)
            baseRepo.updateServerTimeOffset(apiResponse)
            baseRepo.saveAuthToken(apiResponse)

            // This runs before the success check, so a blocking error set from the base repo
            // applies even when the call succeeds; a blank title clears it by passing null.
            SettingsManager.setBlockingError(
                baseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
            )

            if (apiResponse.isSuccessful) {
                Result.success(apiResponse.body()!!)
            } else {

                var error = baseRepo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                val errorBodyText = apiResponse.errorBody()
                errorBodyText?.let { responseBody ->
                    try {
                        errorResponse = MerchantApp.instance.gson.fromJson(
                            responseBody.charStream(),
                            object : TypeToken<ErrorResponse?>() {}.type
                        )
                    } catch (e: JsonSyntaxException) {
                        // A 401 whose error body cannot be parsed still forces logout before the
                        // early return.
                        if (apiResponse.code() == 401) {
                            SettingsManager.setLogoutRequired(true)
                        }
                        val errorMessage = e.message
                        val errorDetail = apiResponse.raw().a_5.a.b()
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: " + errorMessage?.take(85),
                                if (errorDetail.length >= 100) errorDetail.take(100) else errorDetail,
                                PartnerSettings.getResId()
                            )
                        ).send()
                        val exception = JsonSyntaxException(e.message.toString())
                        exception.stackTrace = e.stackTrace
                        exception.initCause(e.cause)
                        l0.J(baseRepo.TAG, "Error occured", exception)
                        // The early return skips the code switch and the displayData check below,
                        // so the failure carries the base repo's message and a null errorResponse.
                        return Result.failure(ServerException(error, errorResponse, apiResponse.code()))
                    }

                    errorResponse?.getMessage()?.let {
                        error = it
                    }
                    when (errorResponse?.getCode()) {
                        1008 -> {
                            SettingsManager.setLogoutRequired(true)
                        }
                        955, 950, 954 -> {
                            // Logout is only required when the server sends no displayData to
                            // show; otherwise the blocking error set below takes its place.
                            SettingsManager.setLogoutRequired(errorResponse!!.displayData == null)
                            // Failures in the client calls are logged and swallowed so that the
                            // ServerException is still returned.
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").a.a()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").a.a()
                            } catch (exception: Exception) {
                                l0.J("MerchantLogger", "Error occured", exception)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp(SettingsManager)
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (apiResponse.code() == 401) {
                                SettingsManager.setLogoutRequired(true)
                            }
                        }
                    }
                }
                // displayData takes precedence over a bare 401: when it is present, the blocking
                // error is shown and the 401 logout here is skipped.
                val customerData = errorResponse?.displayData
                if (customerData != null) {
                    SettingsManager.setBlockingError(customerData)
                } else if (apiResponse.code() == 401) {
                    SettingsManager.setLogoutRequired(true)
                }
                Result.failure(ServerException(error, errorResponse, apiResponse.code()))
            }
        } catch (e: Throwable) {
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(baseRepo.getErrorMessage(), e))
            }
        }
    }
}
