/*
 * Runs the eligible-restaurants request and turns every outcome into a Result instead of letting
 * it throw. The first try block sends the request and records the server time offset, auth token
 * and blocking error from it. The second block maps the response: a success becomes its body, and
 * an HTTP error becomes a ServerException after the error body is parsed and known error codes
 * update SettingsManager or ConfigManager. Unexpected throwables from either block go through
 * handleFailure.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Returns a Result instead of throwing, except that cancellation is rethrown: any other failure in the request or its handling becomes
 * Result.failure, and a success with no body becomes Result.success(Unit).
 */
internal suspend fun BaseRepo.eligibleRestaurantsSafeCall(
  repository: OffersRepository,
  body: HashMap<String, Any>?
): Result<Any> {
  val response = try {
      // A null request body is sent as an empty map.
      val response: Response<RestaurantSelectionResponse> = repository.api.getEligibleRestaurants(body.orEmpty())
  
      BaseRepo.updateServerTimeOffset(response)

      BaseRepo.saveAuthToken(response)
      
      // A blocking error whose title is null or blank counts as absent, so null is passed on
      // instead.
      val blockingError = BaseRepo.getBlockingErrorData()?.takeIf { it.title.isNullOrBlank() == false }
      SettingsManager.setBlockingError(blockingError)
      response
    } catch (exception: Throwable) {
      // Cancellation is rethrown so that coroutine cancellation still propagates rather than
      // ending up as a failed Result.
      if (exception is CancellationException) throw exception
      return handleFailure(exception)
    }

  try {
    if (response.isSuccessful) {
      return Result.success(response.body() ?: Unit)
    } else {
      // Starts as the generic message and is replaced only when the parsed error body carries its
      // own message.
      var errorMsg = BaseRepo.getErrorMessage()
      val errorBody = response.errorBody()
      return if (errorBody == null) {
        if (response.code() == 401) {
          SettingsManager.applyElsaVoSync(true)
        }
        Result.failure(ServerException(errorMsg, null, response.code()))
      } else {
        var errorResponse: ErrorResponse? = null
        try {
          errorResponse = MerchantApp.gson.fromJson(
            errorBody.charStream(),
            object : TypeToken<ErrorResponse>() {}.type
          )

          errorResponse?.message?.let { errorMsg = it }

          // If the body parses to null, the code is null and falls to the else branch, so a 401 is
          // still acted on.
          when (errorResponse?.code) {
            1008 -> SettingsManager.applyElsaVoSync(true)
            // these codes end the session
            1020, 715 -> {
              SettingsManager.stopSocketServiceFromApp()
              ConfigManager.clearPreferences()
            }
            955, 950, 954 -> {
              // Passes true only when the error response has no displayData.
              SettingsManager.applyElsaVoSync((errorResponse?.displayData == null))
              try {
                // A failure to evict either cache is logged and swallowed, so mapping the error
                // still finishes.
                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
              } catch (exception: Exception) {
                l0.J("MerchantLogger", "Error occured", exception)
              }
            }
            else -> {
              if (response.code() == 401)
                SettingsManager.applyElsaVoSync(true)
            }
          }

          errorResponse?.displayData?.also { displayData ->
            SettingsManager.setBlockingError(displayData)
          }

          // For a 401 without displayData, this call runs even when a branch above already made
          // it.
          if (errorResponse?.displayData == null && response.code() == 401)
            SettingsManager.applyElsaVoSync(true)
          
        } catch (e: JsonSyntaxException) {
          
          if (response.code() == 401)
            SettingsManager.applyElsaVoSync(true)
          
          // For a malformed error body, errorMsg stays generic and errorResponse stays null. The
          // event gets the parser message cut to 85 characters, the URL cut to 100 and the
          // restaurant id.
          AnalyticsEvent("api_contract_breach_error", arrayOf(
            "ErrorResponse: ${e.message?.take(85)}",
            response.raw().request.url.toString()
              .let { url -> if (url.length >= 100) url.take(100) else url },
            PartnerSettings.resId
          )).send()

          // The logged exception keeps the original message, stack trace and cause.
          l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
            stackTrace = e.stackTrace
            initCause(e.cause)
          })
        } catch (exception: Throwable) {
          return handleFailure(exception)
        }
        // Reached both after a clean parse and after a JsonSyntaxException, so errorResponse may
        // be null here.
        Result.failure(ServerException(errorMsg, errorResponse, response.code()))
      }
    }
  } catch (exception: Throwable) {
    return handleFailure(exception)
  }
}

/**
 * A NoConnectivityException is returned unchanged so callers can tell the device is offline. Any
 * other throwable is printed and wrapped in an IOException with the generic message, keeping the
 * original as its cause.
 */
private fun handleFailure(exception: Throwable): Result<Any> {
  if (exception is NoConnectivityException) {
    return Result.failure(exception)
  }
  exception.printStackTrace()
  return Result.failure(IOException(BaseRepo.getErrorMessage(),exception))
}
