/*
 * Sends one menu booster package purchase request and turns every outcome into a Result instead of
 * letting exceptions escape. The response first updates the saved auth token, the server time
 * offset and the blocking error. Only then does the code branch on success. On an error status,
 * the error body is parsed into ErrorResponse, side effects on SettingsManager, ConfigManager and
 * the network clients are chosen by its code, and a ServerException is returned. A malformed error
 * body is tracked and logged, and any thrown Throwable is mapped by the outer catch.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.TrackingEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionRequest
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackSubscriptionResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Calls the menu booster package purchase API and returns its response.
 * On failure applies the error handling for the returned error code and returns [ServerException];
 * other errors are returned as they are when there is no connectivity, else wrapped in [IOException].
 */
suspend fun purchaseMenuBoosterPackageCall(
    repo: BaseRepo,
    menuRepo: RestaurantMenuRepoImpl,
    request: MenuBoosterPackSubscriptionRequest
): Result<MenuBoosterPackSubscriptionResponse> {
    return try {
        val response = menuRepo.menuApi.purchaseMenuBoosterPackage(request)
        // The token and offset are saved before isSuccessful is checked, so error responses update
        // them too.
        repo.saveAuthToken(response)
        repo.updateServerTimeOffset(response)

        val blockError = repo.getBlockingErrorData()
        // A missing or blank title passes null, so each call replaces whatever blocking error was
        // set before.
        SettingsManager.setBlockingError(blockError?.takeIf { !it.title.isNullOrBlank() })

        if (response.isSuccessful) {
            // a missing body fails this cast and ends up as an IOException below
            val body = response.body() ?: (Unit as MenuBoosterPackSubscriptionResponse)
            Result.success(body)
        } else {
            // Starts as the repo's generic message and is replaced only when the parsed body
            // carries a non-null message.
            var errorMessage = repo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                // handled is null when there is no error body or the parsed body has no
                // displayData. For example, a 401 with code 1008 and no displayData calls
                // applyElsaVoSync(true) here and again in the check after this block.
                val handled = response.errorBody()?.let { errorBody ->
                    errorResponse = MerchantApp.getGson().fromJson(
                        errorBody.charStream(),
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorResponse?.message?.let { errorMessage = it }
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        950, 954, 955 -> {
                            // Passes true only when the error carries no displayData.
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Any failure while cancelling is only logged, so the
                                // ServerException is still returned.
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
                        else -> if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        // Returning Unit makes handled non-null whenever displayData was present.
                        Unit
                    }
                }

                if (handled == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // A parse failure skips the code-based handling, so a 401 is still handled here.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // report the malformed error body, then log it with the original trace
                val url = response.raw().request.url.toString()
                // The message is cut to 85 characters and the URL to 100 to bound the event
                // fields.
                TrackingEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.getResId()
                    )
                ).send()
                val tag = repo.TAG
                // The new exception keeps e's message and stack trace, and takes e's cause as its
                // own cause.
                val wrapped = JsonSyntaxException(e.message.toString())
                wrapped.stackTrace = e.stackTrace
                wrapped.initCause(e.cause)
                l0.J(tag, "Error occured", wrapped)
            }

            // errorResponse is null here if the body was absent or unparsable, and errorMessage is
            // then still the generic one.
            Result.failure(ServerException(errorMessage, errorResponse, response.code()))
        }
    } catch (e: Throwable) {
        // NoConnectivityException passes through unchanged. Every other throwable, including the
        // failed cast for a missing body, becomes an IOException with the generic message and the
        // original as its cause.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(repo.getErrorMessage(), e))
        }
    }
}
