/*
 * Fetches all reviews with brand filters through the reviews API and wraps the outcome in a
 * Result. Every response first updates the auth token, the server time offset and the blocking
 * error before success is checked. A failed response has its error body parsed as ErrorResponse,
 * and specific error codes or HTTP 401 change app-wide state through SettingsManager and
 * ConfigManager before a ServerException is returned. Anything thrown becomes a failure too, with
 * NoConnectivityException passed through unchanged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.FilterRequestData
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

class GetAllReviewsCall(
    private val repo: BaseRepo,
    private val repository: ReviewsRepository,
    private val params: HashMap<String, String>,
    private val filterRequest: FilterRequestData
) {
    suspend fun execute(): Result<Any> {
        return try {
            val response = repository.reviewsAPI.getAllReviewsWithBrandFilters(params, filterRequest)
            repo.saveAuthToken(response)
            repo.updateServerTimeOffset(response)

            // The stored blocking error is cleared to null unless the data has a non-blank title.
            val data = repo.getBlockingErrorData()
            SettingsManager.setBlockingError(
                if(data != null && !data.title.isNullOrBlank()) data else null
            )

            // An empty successful body becomes Unit, so a success never carries null.
            if (response.isSuccessful) return Result.success(response.body() ?: Unit)

            // This default message stays unless the parsed error supplies its own message.
            var errorMessage = repo.getErrorMessage()
            var error: ErrorResponse? = null
            try {
                val errorBody = response.errorBody()
                if (errorBody == null) {
                    // A 401 with no error body still calls applyElsaVoSync(true), since none of
                    // the code branches below can run.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } else {
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    error = MerchantApp.getGson().fromJson<ErrorResponse>(errorBody.charStream(), type)
                    error?.message?.let { errorMessage = it }
                    when {
                        error?.code == 1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        error?.code in listOf(955,950, 954) -> {
                            // This passes true only when the error has no displayData.
                            SettingsManager.applyElsaVoSync(error?.displayData == null)
                            // Drop every request still in flight on both clients
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        error?.code in listOf(1020, 715) -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        response.code() == 401 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }

                    // When displayData is present, it replaces the blocking error set before the
                    // success check.
                    val displayData = error?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }
            } catch (ex: JsonSyntaxException) {
                // A body that is not valid ErrorResponse JSON leaves error null, and a 401 is
                // still handled.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The message is cut to 85 characters and the URL to 100 characters.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        ("ErrorResponse: " + ex.message?.take(85)),
                        response.raw().request.url.toString()
                            .let { if (it.length >= 100) it.take(100) else it },
                        PartnerSettings.getResId()
                    )
                ).send()
                // A fresh copy is logged that keeps the original stack trace and cause. A null
                // message becomes the text "null".
                val loggedException = JsonSyntaxException(ex.message.toString()).apply {
                    stackTrace = ex.stackTrace
                    initCause(ex.cause)
                }
                l0.J(repo.TAG, "Error occured", loggedException)
            }

            // error is null here when the body was missing or could not be parsed.
            Result.failure(ServerException(errorMessage, error, response.code()))
        } catch (t: Throwable) {
            // Any other throwable is returned as an IOException that carries the default message.
            if (t is NoConnectivityException) return Result.failure(t)
            t.printStackTrace()
            Result.failure(IOException(repo.getErrorMessage(), t))
        }
    }
}
