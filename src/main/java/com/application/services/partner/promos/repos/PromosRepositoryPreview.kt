/*
 * Fetches preview data through the promos repository's API and turns every outcome into a Result
 * instead of a thrown exception. The response first updates the BaseRepo's auth token and server
 * time, and SettingsManager's blocking error. Success yields the body; an error body is parsed as
 * an ErrorResponse whose code drives session, sync-flag and cache side effects, and a
 * ServerException carrying the message, parsed error and HTTP status is then returned.
 */
package com.application.services.partner.promos.repos

import android.os.Bundle

import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.TrackingEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.SettingsManager
import com.application.services.partner.promos.models.network.preview.PreviewResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.LoggerUtils as ViewBindings
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory

import java.io.IOException
import java.net.HttpURLConnection

import retrofit2.Response

internal suspend fun previewSafeCall(
    dataRepository: BaseRepo,
    repository: PromosRepository,
    bundle: Bundle
): Result<PreviewResponse?> {
    return try {
        val previewData: Response<PreviewResponse> =
            repository.api.getPreviewData(com.application.services.partner.utils.AppUtils2.bundleToHashMap(bundle))
        // Token and server-time updates run before the success check, so error responses feed them
        // too.
        dataRepository.saveAuthToken(previewData)
        dataRepository.updateServerTimeOffset(previewData)

        // The repo's blocking error is passed on only when its title has text; otherwise null is
        // passed. Display data parsed further down may replace it.
        SettingsManager.setBlockingError(
            dataRepository.blockingErrorData
                .takeIf { it?.title?.isNotBlank() == true }
        )

        if (previewData.isSuccessful) {
            Result.success(previewData.body() ?: Unit as PreviewResponse)
        } else {
            // Starts as the repo's default message; a non-null message in the parsed error body
            // replaces it, and it stays unchanged when parsing fails.
            var message = dataRepository.errorMessage
            var errorResponse: ErrorResponse? = null

            try {
                // Stays false when there is no error body or no display data to show
                var displayed = false
                val errorBody = previewData.errorBody()
                if (errorBody != null) {
                    // A malformed body throws JsonSyntaxException, which the catch below handles,
                    // so the call still ends in a ServerException.
                    errorResponse = MerchantApp.getGson()
                        .fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)

                    errorResponse?.message?.let {
                        message = it
                    }

                    // Codes not listed fall back to the HTTP status and set the sync flag only on
                    // 401.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        955, 950, 954 -> {
                            // For these codes the flag is set to true only when the error carries
                            // no display data.
                            SettingsManager.applyElsaVoSync(errorResponse?.errorDisplayData == null)
                            // Drop the cached network state of the merchant clients
                            try {
                                // A failure while evicting either cache is only logged, so error
                                // handling continues.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                            } catch (e: Exception) {
                                ViewBindings.logError("MerchantLogger", "Error occured", e)
                            }
                        }
                        1020, 715 -> {
                            SettingsManager.invalidateSession()
                            ConfigManager.clearPreferences()
                        }
                        else -> if (previewData.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }

                    // Display data from the error body overrides the blocking error set earlier
                    // and marks the error as displayed.
                    val displayData = errorResponse?.errorDisplayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                        displayed = true
                    }
                }

                // Also covers a missing error body. Example: a 401 with code 955 and display data
                // sets the flag false in the 955 branch and skips this step.
                if (!displayed && previewData.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // With no parsed code, only the 401 status decides the flag here.
                if (previewData.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // Report the malformed error body together with the failing endpoint
                val path = previewData.raw().request.url.encodedPath
                // The exception message is cut to 85 characters and the path to 100; a
                // 130-character path is sent as its first 100.
                TrackingEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        if (path.length >= 100) path.take(100) else path,
                        PartnerSettings.resId
                    )
                ).send()
                val tag = dataRepository.TAG
                // The logged exception keeps the original message and stack trace and takes the
                // original's cause; a null message becomes the text "null".
                val wrapped = JsonSyntaxException(e.message.toString())
                wrapped.stackTrace = e.stackTrace
                wrapped.initCause(e.cause)
                ViewBindings.logError(tag, "Error occured", wrapped)
            }

            // Here errorResponse is null when the body was missing or malformed.
            Result.failure(ServerException(message, errorResponse, previewData.code()))
        }
    } catch (noConnErr: NoConnectivityException) {
        // Connectivity failures are returned unwrapped, unlike the two cases below.
        Result.failure(noConnErr)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        // Any other failure, including JSON errors raised by the call itself, becomes an
        // IOException with the repo's default message and the original as cause.
        Result.failure(IOException(dataRepository.errorMessage, e))
    } catch (e: Throwable) {
        e.printStackTrace()
        Result.failure(IOException(dataRepository.errorMessage, e))
    }
}
