/*
 * Sends a pincode-validation request carrying the current restaurant's country id and wraps the
 * outcome in a Result. Every response first goes through the base repo's server-time and
 * auth-token handlers, and its blocking-error data is passed to SettingsManager. A successful
 * response returns its body. Otherwise the error body is parsed as ErrorResponse, its message
 * replaces the default text, and its code selects which session actions run before a
 * ServerException failure is returned. Thrown errors become failures: NoConnectivityException
 * unchanged, anything else wrapped in IOException.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.ValidatePincodeRequest
import com.application.services.partner.support.model.responses.PincodeValidationResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun SupportRepository.validatePincodeSafeApiCall(
  baseRepository: BaseRepo,
  repository: SupportRepository,
  pinCode: String
): Result<PincodeValidationResponse?> {

  var response: Response<PincodeValidationResponse>

  var errorResponse: ErrorResponse? = null
  var errorMessage: String
  return try {
    val restaurant = PartnerSettings.getRestaurant()
    // With no stored restaurant, the request is sent with a null country id.
    val countryId = restaurant?.countryId
    response = repository.supportApi.validatePincode(
      ValidatePincodeRequest(
        pinCode,
        countryId
      )
    )
    baseRepository.updateServerTimeOffset(response)
    baseRepository.saveAuthToken(response)

    // Because also follows the safe call, updateBlockingError receives null whenever there is no
    // blocking data or its title is blank.
    val displayData =
      baseRepository.blockingErrorData
        ?.takeIf { it.title?.isNotBlank() == true }
        .also { SettingsManager.updateBlockingError(it) }

    if (response.isSuccessful) {
      // An empty body is reported as null
      @Suppress("UNCHECKED_CAST")
      return Result.success(response.body())
    }
    // This is the fallback text, replaced below only when the parsed error body has a message.
    errorMessage = baseRepository.errorMessage
    try {
      response.errorBody()?.let {
        errorResponse = MerchantApp.gson.fromJson(
          it.charStream(),
          object : TypeToken<ErrorResponse>() {}.type
        )
        errorResponse?.message?.let { message -> errorMessage = message }
        // A null code falls to the else branch, so a 401 status is still handled.
        when (errorResponse?.code) {
          1008 -> {
            SettingsManager.applyElsaVoSync(true)
          }
          955, 950, 954 -> {
            // Passes true only when the error body carries no displayData.
            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
            // A failure while cancelling the queued calls is only logged, so the failure result is
            // still returned.
            try {
              NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
              NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
            } catch (e: Exception) {
              l0.J("MerchantLogger", "Error occured", e)
            }
          }
          1020, 715 -> {
            with(SettingsManager) {
              stopSocketServiceFromApp()
            }
            ConfigManager.clearPreferences()
          }
          else -> {
            if (response.code() == 401) {
              SettingsManager.applyElsaVoSync(true)
            }
          }
        }
        errorResponse?.displayData?.let { data -> SettingsManager.updateBlockingError(data) }
      } ?: run {
        if (response.code() == 401) {
          SettingsManager.applyElsaVoSync(true)
        }
      }
    } catch (e: JsonSyntaxException) {
      if (response.code() == 401) {
        SettingsManager.applyElsaVoSync(true)
      }
      val breachPrefix = "ErrorResponse: "
      // The message is cut to 85 characters, so with the 15-character prefix the reason is at most
      // 100 characters.
      val breachReason = breachPrefix + e.message?.take(85)
      val apiUrlForTelemetry = response.raw().request.url.toString()
        .let { if (it.length < 100) it else it.take(100) }
      AnalyticsEvent(
        "api_contract_breach_error",
        arrayOf(
          breachReason,
          apiUrlForTelemetry,
          PartnerSettings.getResId()
        ),
      ).also { it.send() }

      // The copy keeps the original message, stack trace and cause.
      val loggedException = JsonSyntaxException(e.message.toString())
      loggedException.stackTrace = e.stackTrace
      loggedException.initCause(e.cause)
      l0.J(
        baseRepository.TAG,
        "Error occured",
        loggedException
      )
    }
    Result.failure(ServerException(errorMessage, errorResponse, response.code()))
  } catch (e: Throwable) {
    // Returned unwrapped so callers can tell a missing connection apart from other errors.
    if (e is NoConnectivityException)
      return Result.failure(e)
    e.printStackTrace()
    Result.failure(IOException(baseRepository.errorMessage, e))
  }
}
