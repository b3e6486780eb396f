/*
 * Calls the auto meat tags endpoint and turns every outcome into a Result instead of a thrown
 * exception. Each response first updates the server time offset, the saved auth token and the
 * blocking error. A successful response returns its body. A failed response has its error body
 * parsed as ErrorResponse, and some error codes trigger side effects such as sync flags, clearing
 * connection pools, or stopping the socket service and clearing preferences. The failure comes
 * back as a ServerException, while thrown errors come back as NoConnectivityException unchanged or
 * wrapped in an IOException.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.response.MeatTagResponse as AutoMeatTagsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.LoggerUtils as ViewBindings
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Anything thrown by the API call or by the handling below is caught by the outer catch and
 * returned as a failure.
 */
suspend fun fetchAutoMeatTagsSafe(
    repository: BaseRepo, // Passed repo for logger (tag)
    menuRepo: RestaurantMenuRepoImpl, // Passed instance to access the API
    resId: String,
    tagType: String
): Result<AutoMeatTagsResponse> {
    return try {
        // Step 1: Call the API
        val response = menuRepo.menuApi.fetchAutoMeatTags(resId, tagType)

        // Step 2: Handle Time Offset and Auth Token
        BaseRepo.updateServerTimeOffset(response)
        // These run before the success check, so error responses also update the time offset and
        // token.
        BaseRepo.saveAuthToken(response)

        // Step 3: Update the blocking error; display data without text counts as none
        val blockingErrorData = BaseRepo.getBlockingErrorData()
        // Blocking error data whose title is null, empty or blank is stored as null. For example,
        // a title of " " clears the blocking error.
        SettingsManager.setBlockingError(
            if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData
        )

        if (response.isSuccessful) {

            Result.success(response.body() ?: (Unit as AutoMeatTagsResponse))
        } else {
            // Error handling logic
            var restErrorMsg: String? = BaseRepo.errorMessage
            var errorResponse: ErrorResponse? = null
            var exceptionInErrorParsing: JsonSyntaxException? = null
            // This flag and the parse exception record how parsing went, so the steps below know
            // whether displayData can be used.
            var errorBodyNull = false

            val errorBody = response.errorBody()
            if (errorBody == null) {
                errorBodyNull = true
            } else { // errorBody exists
                try {
                    MerchantApp.MerchantAppInstance.getInstance()
                    errorResponse = MerchantApp.gson.fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse?>() {}.type
                    )
                    if (errorResponse?.message != null) {
                        restErrorMsg = errorResponse.message
                    }
                    // Error codes are checked before the HTTP status. Code 950 with displayData
                    // calls applyElsaVoSync(false), and code 950 without it calls
                    // applyElsaVoSync(true).
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        950, 954, 955 -> {
                            if (errorResponse?.displayData == null) {
                                SettingsManager.applyElsaVoSync(true)
                            } else SettingsManager.applyElsaVoSync(false)
                            try {
                                val currentUserAgent = "Zomato-Android-Merchant"
                                // Drops pooled connections in both clients, so later requests open
                                // new ones. A failure here is only logged and does not stop the
                                // error handling.
                                NetworkClientFactory.getPinningClient(currentUserAgent).connectionPool.evictAll()
                                NetworkClientFactory.getNonPinningClient(currentUserAgent).connectionPool.evictAll()
                            } catch (restClientException: Exception) {
                                ViewBindings.logError(
                                    "MerchantLogger",
                                    "Error occured",
                                    restClientException
                                )
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // Only JsonSyntaxException is caught here. Any other exception from parsing or
                    // the handlers goes to the outer catch and becomes an IOException failure.
                    exceptionInErrorParsing = e
                }
            }

            var handledByDisplayData = false
            // displayData from the error body replaces the blocking error set in step 3. It also
            // blocks the 401 fallback below.
            if (!errorBodyNull && exceptionInErrorParsing == null) { // Only access displayData if parsing was okay
                if (errorResponse?.displayData != null) {
                    SettingsManager.setBlockingError(errorResponse.displayData)
                    handledByDisplayData = true
                }
            }

            // On a parse failure errorResponse stays null, so the HTTP 401 check has to run again
            // here.
            if (exceptionInErrorParsing != null) {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${exceptionInErrorParsing.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.getResId()
                    )
                ).track()
                ViewBindings.logError(
                    repository.TAG, // Use tag from passed repository
                    "Error occured",
                    JsonSyntaxException(exceptionInErrorParsing.message.toString()).apply {
                        stackTrace = exceptionInErrorParsing.stackTrace
                        initCause(exceptionInErrorParsing.cause)
                    },
                )
            } else if (!handledByDisplayData && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                SettingsManager.applyElsaVoSync(true)
            }

            // For example, a 404 whose body parses with message "x" gives ServerException("x",
            // errorResponse, 404). A missing or unparseable body gives the generic message and a
            // null errorResponse.
            val exToThrow = ServerException(restErrorMsg ?: BaseRepo.errorMessage, errorResponse, response.code())
            Result.failure(exToThrow)
        }
    } catch (e: Throwable) {
        // NoConnectivityException keeps its own type. Every other throwable is wrapped with the
        // generic message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.errorMessage, e))
        }
    }
}
