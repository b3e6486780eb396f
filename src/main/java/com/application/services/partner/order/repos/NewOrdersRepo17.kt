/*
 * Sends the accept-order request built from the given map and turns the outcome into a Result.
 * Every response, successful or not, first passes through BaseRepo to update the server time
 * offset, the auth token and the blocking error in SettingsManager. A successful response returns
 * its body. An error response has its body parsed into ErrorResponse, whose code and displayData
 * can force a logout, cancel queued network calls, or clear preferences and the socket service. It
 * then returns a ServerException failure.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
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
import java.io.Reader
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps one accept-order call and turns its outcome into a Result, so callers never see an
 * exception from here other than coroutine cancellation.
 */
class NewOrdersRepo17(
    private val dataRepo: BaseRepo,
    private val repo: NewOrdersRepo,
    private val map: Map<String, String>
) {
    suspend fun invoke(): Result<Any> {
        try {
            val response: Response<OrderStatusUpdateResponse> = repo.networkDataSource.acceptOrder(map)
            // These run before the status check, so error responses also update the time offset
            // and the token.
            dataRepo.updateServerTimeOffset(response)
            dataRepo.saveAuthToken(response)
            // only a blocking error with a non-blank title is shown
            val blockingError = dataRepo.getBlockingErrorData()
                ?.takeUnless { it.title.isNullOrBlank() }
            // This runs on every call, so a missing or blank-titled error passes null here instead
            // of keeping the previous one.
            SettingsManager.setBlockingError(blockingError)
            if (response.isSuccessful) {
                // A null body becomes Unit, so a success result always holds a non-null value.
                return Result.success(response.body() ?: Unit)
            } else {
                // This is the generic message, which is replaced only when the parsed error
                // carries a message of its own.
                var errorMessage = dataRepo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                val responseBody = response.errorBody()
                // With no error body there is nothing to parse, so the failure carries a null
                // ErrorResponse and only the HTTP 401 check applies.
                if (responseBody == null) {
                    if (response.code() == 401) {
                        SettingsManager.forceLogout(true)
                    }
                    return Result.failure(
                        ServerException(
                            errorMessage,
                            errorResponse,
                            response.code()
                        )
                    )
                }
                try {
                    val reader: Reader = responseBody.charStream()

                    // Gson returns null for an empty body, so every later access stays null-safe.
                    errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(reader, object : TypeToken<ErrorResponse>() {}.type)
                    errorResponse?.message?.let { errorMessage = it }
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.forceLogout(true)
                        }
                        955, 950, 954 -> {
                            // Logout is forced only when no displayData came with the error. For
                            // example, code 955 with displayData gives forceLogout(false), cancels
                            // calls on both clients, and then shows that displayData below.
                            SettingsManager.forceLogout(errorResponse?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e4: Exception) {
                                l0.J("MerchantLogger", "Error occured", e4)
                            }
                        }
                        // These codes leave the session in place but stop the socket service and
                        // clear stored config preferences.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.forceLogout(true)
                            }
                        }
                    }
                    // This displayData replaces the blocking error set earlier from BaseRepo.
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.forceLogout(true)
                    }
                } catch (e3: JsonSyntaxException) {
                    // Malformed JSON still honours an HTTP 401. The analytics event keeps at most
                    // 85 characters of the message and 100 of the URL.
                    if (response.code() == 401) {
                        SettingsManager.forceLogout(true)
                    }
                    // log when error is incorrectly parsed to [ErrorResponse] model
                    AnalyticsEvent(
                        "api_contract_breach_error", arrayOf<String>(
                            "ErrorResponse: " + e3.message?.take(85),
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.getResId()
                        )
                    ).send()
                    // A new exception carrying e3's message, stack trace and cause is passed on in
                    // place of e3 itself.
                    val exception = JsonSyntaxException(e3.message.toString())
                    exception.stackTrace = e3.stackTrace
                    exception.initCause(e3.cause)
                    l0.J(
                        dataRepo.TAG,
                        "Error occured",
                        exception
                    )
                }
                // This is reached after either a successful parse or a parse failure.
                // errorResponse stays null when parsing threw.
                return Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse,
                        response.code()
                    )
                )
            }
        } catch (t: Throwable) {
            // Cancellation must propagate so the calling coroutine actually stops, instead of
            // being turned into a failure.
            if (t is CancellationException) {
                throw t
            }
            if (t is NoConnectivityException) {
                return Result.failure(t)
            }
            t.printStackTrace()
            // Any other throwable becomes an IOException with the generic message and keeps the
            // original as its cause.
            return Result.failure(IOException(dataRepo.getErrorMessage(), t))
        }
    }
}
