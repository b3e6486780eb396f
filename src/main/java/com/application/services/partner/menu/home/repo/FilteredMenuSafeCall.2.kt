package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.model.filteredmenu.FilteredMenuResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/** Calls the filtered menu endpoint and wraps its body or the failure in a [Result]. */
suspend fun filteredMenuSafeCall(
    baseRepo: BaseRepo,
    repo: RestaurantMenuRepoImpl,
    orderedItemIds: String,
    newerMealImageFlags: Map<String, String?>
): Result<FilteredMenuResponse> = try {
    // Any exception thrown from here on, other than NoConnectivityException, becomes an
    // IOException carrying the repo's error message.
    val response = repo.menuApi.getFilteredMenuGW(orderedItemIds, newerMealImageFlags)
    // Server time offset and auth token are updated from every response, including failed ones,
    // before the status is checked.
    baseRepo.updateServerTimeOffset(response)
    baseRepo.saveAuthToken(response)
    SettingsManager.setBlockingError(baseRepo.blockingErrorData?.takeIf { !it.title.isNullOrEmpty() })

    if (response.isSuccessful) {
        // A missing body fails this cast and is reported as an IOException below
        Result.success(response.body() ?: Unit as FilteredMenuResponse)
    } else {
        // Starts as the repo's default message and is replaced only when the parsed error body
        // carries a message.
        var errorMessage = baseRepo.errorMessage
        var errorResponse: ErrorResponse? = null
        val errorBody = response.errorBody()
        if (errorBody != null) {
            try {
                // The shared Gson instance is read from MerchantApp, so initialization is ensured
                // before parsing.
                MerchantApp.Initializer.ensureInitialized()
                errorResponse = MerchantApp.getGson().fromJson(
                    errorBody.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                )
                errorResponse?.message?.let { errorMessage = it }
                // Codes 1020 and 715 log out and reset config; 950, 954 and 955 also clear both
                // HTTP client caches.
                when (errorResponse?.code) {
                    1008 -> SettingsManager.applyElsaVoSync(true)
                    1020, 715 -> {
                        SettingsManager.logout()
                        ConfigManager.reset()
                    }

                    950, 954, 955 -> {
                        SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        try {
                            // Cache clearing failures are only logged so they never replace the
                            // server error being returned.
                            NetworkClientFactory.getApiClient("Zomato-Android-Merchant").cache.clear()
                            NetworkClientFactory.getCdnClient("Zomato-Android-Merchant").cache.clear()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }

                    else -> if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }

                // A display payload from the error body overrides any blocking error set earlier
                // from the repo.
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
                // The parse failure message is cut to 85 characters and the second value to 100
                // before tracking.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().a_5.a.b().take(100),
                        PartnerSettings.resId
                    )
                ).track()
                // A copy keeping the original stack trace and cause is what gets logged.
                val exception = JsonSyntaxException(e.message.toString())
                exception.stackTrace = e.stackTrace
                exception.initCause(e.cause)
                l0.J(baseRepo.TAG, "Error occured", exception)
            }
        } else if (response.code() == 401) {
            SettingsManager.applyElsaVoSync(true)
        }

        // Failure carries the HTTP status and the parsed body, which is null when parsing failed
        // or no body existed.
        Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    }
} catch (e: NoConnectivityException) {
    Result.failure(e)
} catch (e: Throwable) {
    e.printStackTrace()
    Result.failure(IOException(baseRepo.errorMessage, e))
}
