/*
 * Sends the initiate-SFA request through the repo's api and returns every outcome as a Result.
 * Each response first updates the server time offset, saves the auth token and refreshes the
 * global blocking error. A successful response returns its body. An error response is parsed as
 * ErrorResponse JSON, its code triggers side effects on SettingsManager, the network clients or
 * preferences, and a ServerException failure is returned. Malformed error JSON is sent to
 * analytics and logged. Thrown errors other than cancellation become failures.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the initiate-SFA request so every outcome, including thrown errors other than
 * cancellation, comes back as a Result instead of an exception.
 */
internal suspend fun BaseRepo.initiateSfaSafeCall(
  repo: ManageContactDetailsRepo,
  contactDetailsNumber: String,
  hasLeadAmount: Boolean?,
  offer: String
): Result<InitiateSFAResponse> {
  try {
    val response = repo.api.initiateSFA(
      InitiateSfaRequest(
        messageUUID = contactDetailsNumber, makeCall = hasLeadAmount, entity = offer
      )
    )
    // These run on every response, success or error, before the status is checked.
    updateServerTimeOffset(response)
    saveAuthToken(response)
    // A blocking error whose title is null or blank is passed as null; an error response's
    // displayData may replace it later.
    SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })

    if (response.isSuccessful) {
      // Falls back to Unit when the body is empty, as the generic safe call does
      return Result.success(response.body() ?: (Unit as InitiateSFAResponse))
    } else {
      // Starts as the default message and changes only when a parsed response has a non-null
      // message, so a JSON failure keeps the default.
      var errorMessage = getErrorMessage()
      var errorResponse: ErrorResponse? = null
      try {
        // shownError is Unit only when a body exists and its parsed displayData is non-null;
        // otherwise it is null.
        val shownError = response.errorBody()?.let { errorBody ->
          errorResponse =
            MerchantApp.gson.fromJson<ErrorResponse>(
              errorBody.charStream(),
              object : TypeToken<ErrorResponse>() {}.type
            )
          errorResponse?.message?.let {
            errorMessage = it
          }

          when (errorResponse?.code) {
            1008 -> SettingsManager.elsaVoSync(true)
            955, 950, 954 -> {
              // Passes true only when the error has no displayData to show.
              SettingsManager.elsaVoSync(errorResponse?.displayData == null)
              try {
                // Cancels all queued and running calls on both clients; a failure here is logged
                // and does not stop the ServerException result.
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

            else -> {
              // Unlisted codes, including a null code, still trigger elsaVoSync(true) on HTTP 401.
              if (response.code() == 401) {
                SettingsManager.elsaVoSync(true)
              }
            }
          }

          errorResponse?.displayData?.let {
            SettingsManager.setBlockingError(it)
            Unit
          }
        }

        // Covers a 401 with no error body or no displayData, whatever the error code.
        if (shownError == null && response.code() == 401) {
          SettingsManager.elsaVoSync(true)
        }
      } catch (e: JsonSyntaxException) {
        if (response.code() == 401) SettingsManager.elsaVoSync(true)

        // The message and URL are cut to 85 and 100 characters to keep the event's fields bounded.
        AnalyticsEvent(
          "api_contract_breach_error",
          arrayOf(
            "ErrorResponse: ${e.message?.take(85)}",
            response.raw().request.url.toString().take(100),
            AppPreferences.getResId()
          )
        ).send()

        l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
          stackTrace = e.stackTrace
          initCause(e.cause)
        })

        // When fromJson threw, errorResponse is still null and errorMessage is still the default.
        return Result.failure(
          ServerException(
            message = errorMessage, errorResponse = errorResponse, httpResponseCode = response.code()
          )
        )
      }

      return Result.failure(
        ServerException(
          message = errorMessage, errorResponse = errorResponse, httpResponseCode = response.code()
        )
      )
    }
  } catch (throwable: Throwable) {
    // Cancellation is rethrown and connectivity errors pass through unchanged; anything else
    // becomes an IOException carrying the default message.
    return Result.failure(
      when (throwable) {
        is CancellationException -> throw throwable
        is NoConnectivityException -> throwable
        else -> {
          throwable.printStackTrace()
          IOException(getErrorMessage(), throwable)
        }
      }
    )
  }
}
