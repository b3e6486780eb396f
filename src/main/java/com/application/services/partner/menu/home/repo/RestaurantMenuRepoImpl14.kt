package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.response.UploadCatalogueImageResponse as MapImageGalleryResponse
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

/**
 * Safe API call wrapper for
 * [com.application.services.partner.menu.home.network.RestaurantMenuAPI.mapImageGalleryToItems]:
 *  1. Calls the API and runs the common bookkeeping: persist auth token, update server time
 *     offset, and pass the blocking-error data (or null when its title is blank) to
 *     [SettingsManager].
 *  2. On the success path, returns the response body.
 *  3. On the failure path:
 *     - Parses `errorBody()` into an [ErrorResponse]; on malformed JSON sends an
 *       `api_contract_breach_error` analytics event and logs the exception.
 *     - For 1008 applies `true`; for 955/950/954 applies `displayData == null` then resets the
 *       pinning and non-pinning clients; for 1020/715 stops the socket service and clears
 *       prefs; otherwise applies `true` on 401.
 *     - Returns `Result.failure(ServerException(...))`.
 *  4. On any [Throwable], distinguishes [NoConnectivityException] (re-emit as failure) from other
 *     failures (wrap into [IOException]).
 */
internal suspend fun BaseRepo.mapImageGalleryToItems(
  repo: RestaurantMenuRepoImpl,
  request: ZomatoGalleryRequest,
): Result<MapImageGalleryResponse> {
  return try {
    val response = repo.menuApi.mapImageGalleryToItems(request)
    saveAuthToken(response)
    updateServerTimeOffset(response)
    // Read once into a local so the null/blank check and the value passed on refer to the same
    // snapshot.
    val blockingErrorData = getBlockingErrorData()
    // A blocking error without a title is passed on as null
    SettingsManager.setBlockingError(
      if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData,
    )
    return if (response.isSuccessful) {
      Result.success(response.body() ?: (Unit as MapImageGalleryResponse))
    } else {
      var serverErrorResponse: ErrorResponse? = null
      // Starts as the repo's default message and is replaced only when the parsed error body
      // carries a non-null message.
      var serverMsg: String = errorMessage
      var contractBreachEx: JsonSyntaxException? = null
      // Only JsonSyntaxException is caught here; any other failure while reading the body reaches
      // the outer Throwable catch.
      try {
        val errorBody = response.errorBody()
        if (errorBody != null) {
          serverErrorResponse = MerchantApp.gson.fromJson(
            errorBody.charStream(),
            ErrorResponseType().type,
          )
          val errorMessage: String? = serverErrorResponse?.message
          if (errorMessage != null) {
            serverMsg = errorMessage
          }
          // These codes come from the parsed body, not the HTTP status; the 401 status is checked
          // only when none of the listed codes match.
          when (serverErrorResponse?.code) {
            1008 -> SettingsManager.applyElsaVoSync(true)
            955, 950, 954 -> {
              SettingsManager.applyElsaVoSync(serverErrorResponse?.displayData == null)
              // A failing session reset is only logged, so the failure result is still returned.
              try {
                NetworkClientFactory.resetClient("Zomato-Android-Merchant")
              } catch (e9: Exception) {
                l0.J("MerchantLogger", "Error occured", e9)
              }
            }
            1020, 715 -> {
              SettingsManager.stopSocketServiceFromApp()
              ConfigManager.clearPreferences()
            }
            else -> {
              if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
              }
            }
          }
        }
      } catch (e2: JsonSyntaxException) {
        contractBreachEx = e2
      }
      // Reached only when the body was not valid JSON, so serverErrorResponse stays null and the
      // 401 handling has to be repeated here.
      if (contractBreachEx != null) {
        if (response.code() == 401) {
          SettingsManager.applyElsaVoSync(true)
        }
        var rawErrorBody = response.raw().request.url.toString()
        // Caps the raw body sent to analytics at 100 characters, e.g. a 250-character body keeps
        // its first 100.
        if (rawErrorBody.length >= 100) {
          rawErrorBody = rawErrorBody.substring(0, 100)
        }
        AnalyticsEvent(
          "api_contract_breach_error",
          "ErrorResponse: " + contractBreachEx.message?.take(85),
          rawErrorBody,
          AppPreferences2.getResId(),
        ).send()
        // Rebuilds the exception with the same message, stack trace and cause before logging it.
        val normalised = JsonSyntaxException(contractBreachEx.message.toString())
        normalised.stackTrace = contractBreachEx.stackTrace
        normalised.initCause(contractBreachEx.cause)
        l0.J(this.TAG, "Error occured", normalised)
      } else {
        // Display data from the error body replaces the blocking error set above; the 401 handling
        // applies only when there is none.
        val errorData = serverErrorResponse?.displayData
        if (errorData != null) {
          SettingsManager.setBlockingError(errorData)
        } else if (response.code() == 401) {
          SettingsManager.applyElsaVoSync(true)
        }
      }
      Result.failure(
        ServerException(serverMsg, serverErrorResponse, response.code()),
      )
    }
  } catch (t: Throwable) {
    // Connectivity errors pass through unchanged so callers can tell them apart; everything else
    // is wrapped in an IOException with the default message.
    return if (t is NoConnectivityException) {
      Result.failure(t)
    } else {
      t.printStackTrace()
      Result.failure(IOException(errorMessage, t))
    }
  }
}
