/*
 * Sends a mark-order-ready request for one order through the repo's network source and turns the
 * outcome into a Result. Before checking success, it stores the auth token and server time offset
 * from the response and updates the blocking error. On a failed status it parses the error body
 * into ErrorResponse and takes its message. Depending on the error code, it then forces logout,
 * cancels pending network calls, or stops the socket service and clears preferences. A malformed
 * error body is sent as an analytics event and logged.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

/**
 * Returns success with the parsed body, or a failure holding a ServerException,
 * NoConnectivityException or IOException.
 */
suspend fun BaseRepo.orderActionSafeCall(
  repo: NewOrdersRepo,
  orderItem: OrderItem,
  remarks: String?
): Result<OrderStatusUpdateResponse?> {
  val orderAPI = repo.networkDataSource
  val orderStatusResponse: Response<OrderStatusUpdateResponse>
  return try {
    orderStatusResponse = orderAPI.markOrderReady("mark_order_ready", orderItem.id.orEmpty(), remarks.orEmpty())
    saveAuthToken(orderStatusResponse)
    updateServerTimeOffset(orderStatusResponse)
    // Only a blocking error with a non-blank title is passed on; otherwise null is set.
    SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf {
      !it.title.isNullOrBlank()
    })
    if (orderStatusResponse.isSuccessful) {
      // A missing body is passed on as an empty response
      Result.success(orderStatusResponse.body() ?: OrderStatusUpdateResponse(null, null, null, null, null, null))
    } else {
      // Holds the generic message unless the parsed body supplies its own.
      var error = getErrorMessage()
      var errorResponse: ErrorResponse? = null
      try {
        val handled = orderStatusResponse.errorBody()?.let { byteString ->
          errorResponse = MerchantApp.getInstance().gson.fromJson(
            byteString.charStream(), object : TypeToken<ErrorResponse>() {}.type
          )
          errorResponse?.message?.let { error = it }
          when (errorResponse?.code) {
            1008 -> SettingsManager.setForceLogout(true)
            955, 950, 954 -> {
              // For these codes, logout is forced only when the server sent no display data.
              SettingsManager.setForceLogout(errorResponse?.displayData == null)
              try {
                // A failure while cancelling is logged and leaves the result unchanged.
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
              if (orderStatusResponse.code() == 401) {
                SettingsManager.setForceLogout(true)
              }
            }
          }
          // Display data under any error code becomes the blocking error.
          errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
        }
        // The lambda's value is this last let, so handled is null both with no error body and with
        // no display data. Either way a 401 forces logout: for example, a 401 with code 1020 and
        // no display data stops sockets and also forces logout here.
        if (handled == null && orderStatusResponse.code() == 401) {
          SettingsManager.setForceLogout(true)
        }
      } catch (exception: JsonSyntaxException) {
        // The error body did not match the expected contract: report and log it
        if (orderStatusResponse.code() == 401) {
          SettingsManager.setForceLogout(true)
        }
        // The exception message and the request URL are cut to 85 and 100 characters.
        val data = AnalyticsEvent(
          "api_contract_breach_error",
          arrayOf(
            "ErrorResponse: " + exception.message?.take(85),
            orderStatusResponse.raw().request.url.toString().take(
              100
            ).toString(),
            PartnerSettings.getResId()
          )
        )
        data.send()
        // The copy keeps the original message, stack trace and cause.
        val loggedException = JsonSyntaxException(exception.message.toString())
        loggedException.stackTrace = exception.stackTrace
        loggedException.initCause(exception.cause)
        l0.J(TAG, "Error occured", loggedException)
      }
      Result.failure(ServerException(error, errorResponse, orderStatusResponse.code()))
    }
  } catch (e: Throwable) {
    // NoConnectivityException is returned as is; any other throwable is printed and wrapped in an
    // IOException with the generic message.
    when (e) {
      is NoConnectivityException -> Result.failure(e)
      else -> {
        e.printStackTrace()
        Result.failure(IOException(getErrorMessage(), e))
      }
    }
  }
}
