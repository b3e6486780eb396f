/*
 * Two suspend functions call a filtered-menu endpoint through RestaurantMenuAPI and turn the HTTP
 * response into a Result. A success holds the body. An error response becomes a ServerException
 * carrying the message, the parsed ErrorResponse and the HTTP code. A NoConnectivityException
 * passes through unchanged, and any other throwable becomes an IOException. Before looking at the
 * status, both functions update the server time offset and auth token from the response and set
 * the blocking error from the repo's state. On failure they parse the error body with Gson and act
 * on its code through SettingsManager and ConfigManager, and a malformed body sends an
 * api_contract_breach_error analytics event.
 */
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
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuResponse
import com.application.services.partner.utils.ConfigManager

/**
 * Looks up the menu by id and returns the body as Any, or Unit when a successful response has a
 * null body.
 */
private suspend fun getFilteredMenuSafe(
    repo: BaseRepo,
    menuApi: RestaurantMenuAPI,
    menuId: String
): Result<Any> {
    try {
        val data = menuApi.getFilteredMenu(menuId)
        repo.updateServerTimeOffset(data)
        repo.saveAuthToken(data)
        val errorResponseVar = repo.blockingErrorData
        // The repo's blocking error is passed on only when its title has non-whitespace text;
        // otherwise setBlockingError receives null.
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

            // With no error body only the HTTP code matters: a 401 calls applyElsaVoSync(true),
            // and the failure carries repo.errorMessage with a null ErrorResponse.
            if (body == null) {
                if (data.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                return Result.failure(ServerException(newMessage, errorResponse, data.code()))
            }

            try {
                val type = object : TypeToken<ErrorResponse>() {}.type
                errorResponse = MerchantApp.gson.fromJson(body.charStream(), type)
                // A message from the server replaces the default repo.errorMessage in the
                // ServerException returned at the end.
                errorResponse?.message?.let { newMessage = it }

                // Server error codes that change the account or session state
                when (errorResponse?.code) {
                    1008 -> {
                        SettingsManager.applyElsaVoSync(true)
                    }

                    955,
                    950,
                    954 -> {
                        // The flag is true only when the error has no display data; for example,
                        // code 950 with displayData null passes true.
                        val applyReset = (errorResponse?.displayData == null)
                        SettingsManager.applyElsaVoSync(applyReset)
                        try {
                            // Both clients drop their pooled connections. An exception here goes
                            // to l0.J and does not stop the failure from being returned.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                        } catch (ex: Exception) {
                            l0.J("MerchantLogger", "Error occured", ex)
                        }
                    }

                    1020,
                    715 -> {
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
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
                    // The error's own display data replaces the blocking error set from repo state
                    // before the status check.
                    SettingsManager.setBlockingError(errorDisplayData)
                }
            } catch (e: JsonSyntaxException) {
                if (data.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The exception message is cut to 85 characters and the request URL to 100 before
                // both go into the analytics event with the restaurant id.
                val dbUrl = "ErrorResponse: " + e.message?.take(85)
                var count = data.raw().request.url.toString()
                if (count.length >= 100) {
                    count = count.take(100)
                }
                val str = PartnerSettings.resId
                AnalyticsEvent("api_contract_breach_error", arrayOf(dbUrl, count, str)).send()
                val str2 = repo.TAG
                // The new exception copies the original's message, stack trace and cause before it
                // is handed to l0.J.
                val jsonSyntaxException = JsonSyntaxException(e.message.toString())
                jsonSyntaxException.stackTrace = e.stackTrace
                jsonSyntaxException.initCause(e.cause)
                l0.J(str2, "Error occured", jsonSyntaxException)
            }

            // This is reached whether parsing succeeded or threw; after a JsonSyntaxException,
            // errorResponse is still null.
            return Result.failure(ServerException(newMessage, errorResponse, data.code()))
        }
    } catch (t: Throwable) {
        // Exceptions thrown by the endpoint call or by the handling above land here as well.
        when (t) {
            is NoConnectivityException -> return Result.failure(t)
            else -> {
                t.printStackTrace()
                return Result.failure(IOException(repo.errorMessage, t))
            }
        }
    }
}

/** Calls the filtered menu endpoint and wraps its body or the failure in a [Result]. */
suspend fun filteredMenuSafeCall(
    baseRepo: BaseRepo,
    repo: RestaurantMenuRepoImpl,
    orderedItemIds: String,
    newerMealImageFlags: Map<String, String?>
): Result<FilteredMenuResponse> = try {
    // Entries with null values are dropped before the request, so a map of "a" to "1" and "b" to
    // null is sent as just "a" to "1".
    val response = repo.menuApi.getFilteredMenuGW(orderedItemIds, newerMealImageFlags.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
    baseRepo.updateServerTimeOffset(response)
    baseRepo.saveAuthToken(response)
    // A title made only of spaces passes this check, unlike the isNotBlank check in
    // getFilteredMenuSafe.
    SettingsManager.setBlockingError(baseRepo.blockingErrorData?.takeIf { !it.title.isNullOrEmpty() })

    if (response.isSuccessful) {
        // A missing body fails this cast and is reported as an IOException below
        Result.success(response.body() ?: Unit as FilteredMenuResponse)
    } else {
        var errorMessage = baseRepo.errorMessage
        var errorResponse: ErrorResponse? = null
        val errorBody = response.errorBody()
        if (errorBody != null) {
            try {
                MerchantApp.MerchantAppInstance.getInstance()
                errorResponse = MerchantApp.getGson().fromJson(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                errorResponse?.message?.let { errorMessage = it }
                when (errorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    // For these codes this path calls logout rather than stopSocketServiceFromApp
                    // before clearing preferences.
                    1020, 715 -> {
                        SettingsManager.logout()
                        ConfigManager.clearPreferences()
                    }

                    950, 954, 955 -> {
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // This path evicts each client's response cache rather than its
                            // connection pool; a client without a cache is skipped by the safe
                            // call.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }

                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Builds the same capped message, URL and restaurant id parameters as the private
                // function, but sends the event with track().
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.resId
                    )
                ).track()
                val exception = JsonSyntaxException(e.message.toString())
                exception.stackTrace = e.stackTrace
                exception.initCause(e.cause)
                l0.J(baseRepo.TAG, "Error occured", exception)
            }
        } else if (response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }

        // The ServerException carries the server message if one was parsed, otherwise
        // baseRepo.errorMessage, together with the HTTP status code.
        Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    }
} catch (e: NoConnectivityException) {
    // A connectivity failure is returned unchanged instead of being wrapped like other throwables.
    Result.failure(e)
} catch (e: Throwable) {
    // Everything else, including the failed cast on a null success body, becomes an IOException
    // with baseRepo.errorMessage as its message and the original as its cause.
    e.printStackTrace()
    Result.failure(IOException(baseRepo.errorMessage, e))
}
