/*
 * Calls the remove-growth-tips endpoint and returns the outcome as a Result instead of throwing.
 * Each response first updates the server time offset, the auth token and the blocking error held
 * by ApiErrorHandler. A success yields the body, or Unit if there is none. A failure parses the
 * error body with Gson and runs side effects chosen by its code, then returns a ServerException
 * with the message, the parsed error and the HTTP status. Thrown errors become failures:
 * NoConnectivityException is kept as is, and any other error is wrapped in IOException.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

suspend fun removeGrowthTipsSafeApiCall(
  baseRepository: BaseRepo,
  statisticsHomeRepository: StatisticsHomeRepository
): Result<Any> {
  // The whole call runs on Dispatchers.IO, and every path ends in a Result.
  return withContext(Dispatchers.IO) {
    try {
      val response: Response<BaseResponse> = statisticsHomeRepository.api.removeGrowthTips()
      // This runs before isSuccessful is checked, so error responses also update the offset and
      // the token.
      baseRepository.updateServerTimeOffset(response)
      baseRepository.saveAuthToken(response)
      // A blocking error with a null or blank title is passed on as null.
      ApiErrorHandler.setBlockingError(baseRepository.getBlockingErrorData()?.takeUnless { it.title.isNullOrBlank() })
      if (response.isSuccessful) {
        Result.success(response.body() ?: Unit)
      } else {
        var mappedError: ErrorResponse? = null
        var handledBlockingError = false
        // The generic repository message is used unless the parsed body has its own message.
        var displayMessage: String = baseRepository.errorMessage
        try {
          response.errorBody()?.let {
            // If the body is not valid JSON for ErrorResponse, this throws JsonSyntaxException,
            // which is handled below.
            val errorBody: ErrorResponse? = MerchantApp.gson.fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {
            }.type)
            mappedError = errorBody
            displayMessage = errorBody?.message?.also {
              displayMessage = it
            } ?: displayMessage
            // A null errorBody falls through to the else branch.
            when (errorBody?.code) {
              1008 -> {
                ApiErrorHandler.applyElsaVoSync(true)
              }
              1020, 715 -> {
                ApiErrorHandler.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
              }
              // errorBody cannot be null here because its code matched. applyElsaVoSync gets true
              // only when the body has no displayData.
              955, 950, 954 ->{
                ApiErrorHandler.applyElsaVoSync(errorBody.displayData == null)
                try {
                  NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                    .dispatcher.cancelAll()
                  NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                    .dispatcher.cancelAll()
                } catch (th: java.lang.Exception) {
                  l0.J(
                    "MerchantLogger",
                    "Error occured",
                    th
                  )
                }
              }
              else -> {
                if (response.code() == 401) {
                  ApiErrorHandler.applyElsaVoSync(true)
                }
              }
            }
            (errorBody?.displayData)?.let {
              ApiErrorHandler.setBlockingError(it)
              handledBlockingError = true
            }
          }
          // For a 401 without displayData, this also runs after the else branch has already called
          // applyElsaVoSync.
          if (handledBlockingError.not() && response.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
          }
        } catch (e: JsonSyntaxException) {
          // If parsing fails, the analytics event records the message cut to 85 characters, the
          // path cut to 100 characters, and resId.
          if (response.code() == 401) {
            ApiErrorHandler.applyElsaVoSync(true)
          }
          (AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
              "ErrorResponse: " + e.message?.take(85),
              response.raw().request.url.encodedPath.let { if (it.length >= 100) it.take(100) else it },
              PartnerSettings.resId
            )
          )).track()
          l0.J(
            baseRepository.TAG,
            "Error occured",
            JsonSyntaxException(e.message.toString()).apply {
              stackTrace = e.stackTrace
              initCause(e.cause)
            })
        }
        // mappedError stays null if the body was missing or could not be parsed.
        Result.failure(
          ServerException(
            displayMessage,
            mappedError,
            response.code()
          )
        )
      }
    } catch (th: Throwable) {
      // Any other Throwable, including ones thrown above, is printed and wrapped with the generic
      // message.
      if (th is NoConnectivityException) {
        Result.failure(th)
      } else {
        th.printStackTrace()
        Result.failure(IOException(baseRepository.errorMessage, th))
      }
    }
  }
}
