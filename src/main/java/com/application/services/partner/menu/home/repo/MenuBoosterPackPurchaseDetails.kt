/*
 * Fetches the menu booster pack purchase details from menuApi and returns them as a Result instead
 * of throwing. Every response first updates the shared server time offset, the auth token and the
 * blocking error through BaseRepo and SettingsManager. An unsuccessful response has its error body
 * parsed as ErrorResponse, and the error code or an HTTP 401 decides whether the auth flag is set,
 * queued network calls are cancelled, or the socket service is stopped and preferences are
 * cleared. The result is then a ServerException failure. Any thrown exception also ends as a
 * failure.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.menuscore.ui.model.MenuBoosterPackPurchaseUIResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException

suspend fun RestaurantMenuRepoImpl.fetchMenuBoosterPackPurchaseDetails(): Result<MenuBoosterPackPurchaseUIResponse> =
  try {
    val response = menuApi.getMenuBoosterPackPurchaseResponse()
    BaseRepo.updateServerTimeOffset(response)
    BaseRepo.saveAuthToken(response)
    // Passes null when BaseRepo has no blocking error data or its title is blank.
    SettingsManager.setBlockingError(BaseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() })
    if (response.isSuccessful) {
      // A missing body falls back to Unit, whose cast fails and is reported as an IOException below
      Result.success(response.body() ?: Unit as MenuBoosterPackPurchaseUIResponse)
    } else {
      var errorResponse: ErrorResponse? = null
      // This default message is kept when the error body is missing or cannot be parsed.
      var errorMessage = BaseRepo.getErrorMessage()

      try {
        // Non-null only when the error carried display data that was shown
        val blockingErrorShown =
          response.errorBody()?.let { errorBody ->
            errorResponse =
              MerchantApp.gson.fromJson(
                errorBody.charStream(),
                object : TypeToken<ErrorResponse>() {}.type
              )
            // A message from the server overrides the default message.
            errorResponse?.message?.let { errorMessage = it }

            when (errorResponse?.code) {
              1008 -> SettingsManager.setIsAuthElsaVo(true)
              955,
              950,
              954 -> {
                // The auth flag is set only when the error has no display data to show instead.
                SettingsManager.setIsAuthElsaVo(errorResponse?.displayData == null)
                // Cancelling failures are only logged so the error response still gets built.
                try {
                  NetworkClientFactory.getPinningClient("Example-Partner-Client").dispatcher.cancelAll()
                  NetworkClientFactory.getNonPinningClient("Example-Partner-Client").dispatcher.cancelAll()
                } catch (e: Exception) {
                  l0.J("MerchantLogger", "Error occured", e)
                }
              }
              1020,
              715 -> {
                SettingsManager.stopSocketServiceFromApp()
                ConfigManager.clearPreferences()
              }
              else ->
                if (response.code() == 401) {
                  SettingsManager.setIsAuthElsaVo(true)
                }
            }

            errorResponse?.displayData?.let { displayData ->
              SettingsManager.setBlockingError(displayData)
            }
          }
        // This also covers a 401 with no error body at all, where the code dispatch never runs.
        if (blockingErrorShown == null && response.code() == 401) {
          SettingsManager.setIsAuthElsaVo(true)
        }
      } catch (e: JsonSyntaxException) {
        // A 401 sets the auth flag even when its error body is malformed.
        if (response.code() == 401) {
          SettingsManager.setIsAuthElsaVo(true)
        }
        // The message is cut to 85 characters and the request URL to 100 before they are sent with
        // PartnerSettings.getResId().
        AnalyticsEvent(
          "api_contract_breach_error",
          arrayOf(
            "ErrorResponse: ${e.message?.take(85)}",
            response
              .raw()
              .request
              .url
              .toString()
              .take(100),
            PartnerSettings.getResId()
          )
        ).send()
        // Logs a new JsonSyntaxException that carries the original message, stack trace and cause.
        l0.J(
          TAG,
          "Error occured",
          JsonSyntaxException(e.message.toString()).apply {
            stackTrace = e.stackTrace
            initCause(e.cause)
          }
        )
      }
      // errorResponse is null when the body was missing or malformed.
      Result.failure(ServerException(errorMessage, errorResponse, response.code()))
    }
  } catch (ignored: Throwable) {
    // NoConnectivityException is returned unwrapped, so callers can tell it apart from other
    // failures, which become an IOException carrying the default message.
    if (ignored is NoConnectivityException) {
      Result.failure(ignored)
    } else {
      ignored.printStackTrace()
      Result.failure(IOException(BaseRepo.getErrorMessage(), ignored))
    }
  }
