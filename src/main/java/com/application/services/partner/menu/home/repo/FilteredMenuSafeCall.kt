package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.RestaurantMenuAPI
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.PrefsManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Never throws: any failure, including a thrown NoConnectivityException, comes back as
 * Result.failure. A 2xx response with no body succeeds with Unit.
 */
private suspend fun getFilteredMenuSafe(
    repo: BaseRepo,
    menuApi: RestaurantMenuAPI,
    menuId: String
): Result<Any> {
    try {
        val data = menuApi.getFilteredMenu(menuId)
        repo.handleResponse(data)
        repo saveAuthToken data
        val errorResponseVar = repo.blockingErrorData
        // Only a blocking error with a non-blank title is shown; otherwise null is stored, which
        // replaces any earlier blocking error.
        var proceed = (errorResponseVar?.title?.isNotBlank() == true)
        val displayData = if (proceed && errorResponseVar != null) {
            errorResponseVar
        } else {
            null
        }
        SettingsManager.setBlockingError(displayData)
        if (data.isSuccessful) {
            return Result.success(data.body() ?: Unit)
        } else {
            var newMessage = repo.errorMessage
            var errorResponse: ErrorResponse? = null
            val body = data.errorBody()

            // With no error body, the failure carries repo.errorMessage and a null ErrorResponse.
            if (body == null) {
                if (data.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                return Result.failure(ServerException(newMessage, errorResponse, data.code()))
            }

            try {
                val type = object : TypeToken<ErrorResponse>() {}.type
                errorResponse = MerchantApp.gson.fromJson(body.charStream(), type)
                // A server message replaces the repo's default text only when the parsed body has
                // one.
                errorResponse?.message?.let { newMessage = it }

                // Server error codes that change the account or session state
                when (errorResponse?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    955,
                    950,
                    954 -> {
                        // The reset is applied only when the server sent no display data to show
                        // instead.
                        val applyReset = (errorResponse?.displayData == null)
                        SettingsManager.applyElsaVoSync(applyReset)
                        // Eviction failures are only logged, so the ServerException is still
                        // returned.
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }

                    1020,
                    715 -> {
                        // These codes stop the socket service and clear all stored preferences.
                        SettingsManager.stopSocketServiceFromApp(SettingsManager)
                        PrefsManager.clearPreferences()
                    }

                    else -> if (data.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }

                // This runs after the code-specific handling, so a 401 without display data may
                // call applyElsaVoSync(true) a second time.
                val errorDisplayData = errorResponse?.displayData
                if (errorDisplayData == null) {
                    if (data.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } else {
                    SettingsManager.setBlockingError(errorDisplayData)
                }
            } catch (e: JsonSyntaxException) {
                if (data.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                val dbUrl = "ErrorResponse: " + e.message?.take(85)
                var count = data.raw().request.url.toString()
                // The URL is cut to 100 characters for the analytics event, e.g. a 140-character
                // URL keeps its first 100.
                if (count.length >= 100) {
                    count = count.take(100)
                }
                val str = PartnerSettings.resId
                AnalyticsEvent("api_contract_breach_error", arrayOf(dbUrl, count, str)).send()
                val str2 = repo.tag
                // A fresh exception keeps the message, stack trace and cause for logging under
                // repo.tag.
                val jsonSyntaxException = JsonSyntaxException(e.message.toString())
                jsonSyntaxException.stackTrace = e.stackTrace
                jsonSyntaxException.initCause(e.cause)
                l0.J(str2, "Error occured", jsonSyntaxException)
            }

            return Result.failure(ServerException(newMessage, errorResponse, data.code()))
        }
    } catch (t: Throwable) {
        // A lost connection is passed through unchanged; anything else becomes an IOException with
        // repo.errorMessage and the original as cause.
        when (t) {
            is NoConnectivityException -> return Result.failure(t)
            else -> {
                t.printStackTrace()
                return Result.failure(IOException(repo.errorMessage, t))
            }
        }
    }
}
