/*
 * Performs the schedule-go-online request and turns the HTTP response into a Result. Before
 * checking the status, it stores the auth token and server time offset and refreshes the blocking
 * error in SettingsManager. On a non-successful response it parses the error body as
 * ErrorResponse, updates SettingsManager state according to the error code, and returns a
 * ServerException with the message, the parsed error and the HTTP status. Malformed error JSON is
 * reported to analytics rather than rethrown, and any other thrown exception becomes a failed
 * Result.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

// Runs the schedule-go-online request and maps its outcome to a Result
suspend fun scheduleGoOnlineSafeCall(
  repository: BaseRepo,
  settingsRepo: SettingsRepo,
  scheduleTime: String,
): Result<BaseResponse> {
  return try {
      val response: Response<BaseResponse> =
          settingsRepo.settingsAPI.scheduleGoOnline(scheduleTime)
      // The token and time offset are stored for every response, successful or not.
      repository.saveAuthToken(response)
      repository.updateServerTimeOffset(response)
      val blockingErrorData: ErrorDisplayData? = repository.getBlockingErrorData()
      // A blocking error without a title is cleared instead of shown
      val blockingError: ErrorDisplayData? =
          if (blockingErrorData == null || blockingErrorData.title.isNullOrBlank()
          ) {
              null
          } else {
              blockingErrorData
          }
      // Error handling below may replace this value with displayData from the error body.
      SettingsManager.setBlockingError(blockingError)
      if (!response.isSuccessful()) {
        // The repository's generic message is the fallback, and a non-null message in the error
        // body replaces it.
        var errorMessage: String? = repository.getErrorMessage()
        var errorResponse: ErrorResponse? = null
        try {
            // Holds true when an error body exists and null when it is absent, so a 401 without a
            // body is still handled after this block.
            val displayResult = response.errorBody()?.let { errors ->
                errorResponse = GsonHolder.gson
                    .fromJson(errors.charStream(), object : TypeToken<ErrorResponse>() {
                    }.getType())

                errorResponse?.message?.let { errorMessage = it }

                val code = errorResponse?.code

                // Error codes take precedence over the HTTP status. The 401 branch runs only when
                // the code matches none of the listed values, so code 1020 with status 401 stops
                // the socket service and clears preferences but does not call applyElsaVoSync.
                if (code == 1008) {
                    SettingsManager.applyElsaVoSync(true)
                }
                else if (code == 955 || code == 950 || code == 954) {
                    // Passes true only when the error carries no displayData.
                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                    // Failures while cancelling are caught here, so they don't reach the outer
                    // catch and turn the result into an IOException.
                    try {
                      NetworkClientFactory.getPinningClient("Example-Android-Merchant").dispatcher.cancelAll()
                      NetworkClientFactory.getNonPinningClient("Example-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                      l0.J("MerchantLogger", "Error occured", e)
                    }
                }
                else if (code == 1020 || code == 715) {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                true
            }
          if (displayResult == null && response.code() == 401) {
              SettingsManager.applyElsaVoSync(true)
          }
        } catch (exception: JsonSyntaxException) {
            // Status 401 gets the same sync call whether or not the error body parses.
            if (response.code() == 401) {
                SettingsManager.applyElsaVoSync(true)
            }
            // The exception message is cut to 85 characters and the request URL to 100 characters
            // for the analytics event.
            val errorTrack = "ErrorResponse: " + exception.message?.take(85)
            var str: String = response.raw().request.url.toString()
            if (str.length >= 100) {
                str = str.take(100)
            }
            AnalyticsEvent("api_contract_breach_error", arrayOf(errorTrack, str, AppPreferences2.getResId())).send()
            val tag = repository.TAG
            // The new exception keeps only the original's message text, stack trace and cause.
            val wrapped = JsonSyntaxException(exception.message.toString())
            wrapped.stackTrace = exception.stackTrace
            wrapped.initCause(exception.cause)
            l0.J(tag, "Error occured", wrapped)
        }
      // Reached whether parsing succeeded or failed. When no message was found anywhere, the
      // exception carries an empty string.
      Result.failure(ServerException(errorMessage.orEmpty(), errorResponse, response.code()))
  } else {
      // A missing body goes through the same cast as the generic safe call; if it fails, the IOException branch below handles it
      val body = response.body() ?: Unit as BaseResponse
      Result.success(body)
  }
  } catch (e: Throwable) {
      // Connectivity failures pass through unchanged so callers can tell them apart. Every other
      // Throwable is wrapped with the repository's error message.
      if (e is NoConnectivityException) {
          Result.Companion.failure(e)
      } else {
          e.printStackTrace()
          Result.Companion.failure(IOException(repository.getErrorMessage(), e))
      }
  }
}
