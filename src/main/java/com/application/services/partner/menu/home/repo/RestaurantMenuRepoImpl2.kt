/*
 * Runs one delete-item call through the menu API held by RestaurantMenuRepoImpl and turns the
 * outcome into a Result. Every received response first goes through BaseRepo for token, time
 * offset and blocking error display. A failed status then has its error body parsed with
 * ErrorResponseTypeToken, which may log out or reset the session before a ServerException is
 * returned. Thrown exceptions become failures: NoConnectivityException passes through unchanged,
 * and any other is wrapped in an IOException with the repo's generic message.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.request.DeleteItemRequest
import com.application.services.partner.menu.home.network.response.MenuStatusResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/** Deletes a menu item and maps the API response, or its failure, to a [Result]. */
class RestaurantMenuRepoImpl2(
  private val repo: BaseRepo,
  private val impl: RestaurantMenuRepoImpl,
  private val request: DeleteItemRequest,
) {

  @Suppress("UNUSED_PARAMETER")
  suspend operator fun invoke(scope: CoroutineScope): Result<MenuStatusResponse> {
    return try {
      val response: Response<MenuStatusResponse> = impl.restaurantMenuAPI.deleteItemAsync(request)
      // Token and time offset are read before the status check, so they update on failed responses
      // too.
      repo.saveAuthToken(response)
      repo.updateServerTimeOffset(response)
      // A blocking error with a null or blank title is passed on as null.
      val displayData = repo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
      SettingsManager.showErrorDisplay(displayData)
      if (response.isSuccessful) {
        Result.success(response.body() ?: Unit as MenuStatusResponse)
      } else {
        // Starts as the generic message and is replaced only by a non-null message from the parsed
        // body.
        var errorMessage = repo.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
          // handled takes the block's last expression, so it is null when there is no error body
          // and also when the parsed body has no errorDisplayData.
          val handled = response.errorBody()?.let { body ->
            errorResponse = MerchantApp.gson.fromJson<ErrorResponse>(
              body.charStream(),
              ErrorResponseTypeToken().type,
            )
            errorResponse?.message?.let { errorMessage = it }
            // Some error codes need session handling before the failure is reported
            val code = errorResponse?.code
            // The parsed error code is checked before the HTTP status, and the 401 fallback runs
            // only when the code matches none of the listed values, including a null code.
            when {
              code == 1008 -> SettingsManager.logout(true)
              code == 955 || code == 950 || code == 954 -> {
                // Passes true only when the error body carries no errorDisplayData.
                SettingsManager.logout(errorResponse?.errorDisplayData == null)
                try {
                  // A failure while cancelling calls is only logged, so the ServerException is
                  // still returned.
                  NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                  NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                } catch (e: Exception) {
                  l0.J("MerchantLogger", "Error occured", e)
                }
              }
              code == 1020 || code == 715 -> {
                SettingsManager.resetSession()
                ConfigManager.clearPreferences()
              }
              else -> if (response.code() == 401) SettingsManager.logout(true)
            }
            errorResponse?.errorDisplayData?.let { SettingsManager.showErrorDisplay(it) }
          }
          if (handled == null && response.code() == 401) {
            SettingsManager.logout(true)
          }
        } catch (e: JsonSyntaxException) {
          // A 401 still logs out when the body is not valid JSON.
          if (response.code() == 401) {
            SettingsManager.logout(true)
          }
          // The URL is cut to 100 characters and the parse message to 85 before sending.
          val url = response.raw().request.url.toString()
          AnalyticsEvent(
            "api_contract_breach_error",
            arrayOf(
              "ErrorResponse: " + e.message?.take(85),
              if (url.length >= 100) url.take(100) else url,
              PartnerSettings.getResId(),
            ),
          ).send()
          l0.J(
            repo.TAG,
            "Error occured",
            JsonSyntaxException(e.message.toString()).apply {
              stackTrace = e.stackTrace
              initCause(e.cause)
            },
          )
        }
        // errorResponse stays null when the body is missing or unparsable, and the HTTP code is
        // always attached.
        Result.failure(ServerException(errorMessage, errorResponse, response.code()))
      }
    } catch (e: Throwable) {
      if (e is NoConnectivityException) {
        Result.failure(e)
      } else {
        e.printStackTrace()
        Result.failure(IOException(repo.getErrorMessage(), e))
      }
    }
  }
}
