/*
 * Fetches the image gallery as a coroutine-side call and folds every outcome into a Result. A
 * successful HTTP response yields its body. Any other HTTP response is parsed as an ErrorResponse
 * whose code and display data drive AppStateManager side effects before a ServerException failure
 * is returned. Connectivity, cancellation and any other throwable are handled in separate catch
 * branches in that order.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.AppStateManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryResponse as ImageGalleryResponse
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.PreferencesManager
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

suspend fun CoroutineScope.fetchImageGallerySafe(
    repo: BaseRepo,
    menuRepo: RestaurantMenuRepoImpl
): Result<ImageGalleryResponse?> {
    return try {
        // Fixed arguments, with Int.MAX_VALUE passed as the last one.
        val response = menuRepo.menuApi.getImageGallery("ALL", 0, Int.MAX_VALUE)
        // Token and server-time bookkeeping run for every response, before isSuccessful is
        // checked, so error responses update them too.
        repo.saveAuthToken(response)
        repo.updateServerTimeOffset(response)

        // A blocking error whose title is null or blank is cleared by passing null.
        AppStateManager.setBlockingError(repo.getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() })

        if (response.isSuccessful) {
            return Result.success(response.body())
        } else {
            // Falls back to the repo's message and is replaced only when the parsed body carries a
            // non-null message.
            var message = repo.getErrorMessage()
            var errorResponse: ErrorResponse? = null
            try {
                val errorBody = response.errorBody()
                // Holds Unit only when the body had displayData; it is null when there was no body
                // or no displayData.
                val blockingErrorShown = if (errorBody != null) {
                    errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(errorBody.charStream(), object :
                        TypeToken<ErrorResponse>() {}.type)
                    errorResponse?.message?.let { message = it }
                    // Server error codes that need app-level handling
                    when (errorResponse?.code) {
                        1008 -> AppStateManager.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            AppStateManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // cancelAll cancels queued and running calls on each client's
                                // dispatcher; a failure here is only logged, so a failure Result
                                // is still returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }

                        1020, 715 -> {
                            AppStateManager.stopSocketServiceFromApp()
                            // Runs after the socket service is stopped.
                            PreferencesManager.clearPreferences()
                        }

                        else -> {
                            // A 401 whose body code matched no listed case.
                            if (response.code() == 401) {
                                AppStateManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    errorResponse?.displayData?.let {
                        AppStateManager.setBlockingError(it)
                        Unit
                    }
                } else {
                    null
                }
                // Covers a 401 with no error body, or one whose body had no displayData.
                if (blockingErrorShown == null && response.code() == 401) {
                    AppStateManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    AppStateManager.applyElsaVoSync(true)
                }
                // The error body did not match the expected contract
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        if (url.length >= 100) url.take(100) else url,
                        PartnerSettings.getResId()
                    )
                ).track()
                l0.J(
                    repo.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                )
            }
            // Carries the chosen message, the parsed body (null if absent or unparseable) and the
            // HTTP status.
            Result.failure(
                ServerException(message, errorResponse, response.code())
            )
        }
    } catch (e: NoConnectivityException) {
        // Returned as is, without the IOException wrapping applied below.
        Result.failure(
            e
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not turned into a failure Result.
        throw e
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // Any other throwable becomes an IOException with the repo's generic message and the
        // original as its cause.
        Result.failure(
            IOException(
                repo.getErrorMessage(),
                throwable
            )
        )
    }
}
