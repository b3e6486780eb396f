/*
 * Fetches the epicenter metric detail through MetricDetailAPI on the repo's dispatcher and returns
 * the outcome as a Kotlin Result instead of throwing. Every response, successful or not, first
 * saves the auth token, updates the server time offset and sets ApiErrorHandler's blocking error.
 * A failed response has its error body parsed with Gson into ErrorResponse. Its message replaces
 * the default error text, and its code picks side effects on ApiErrorHandler, ConfigManager and
 * the shared network clients. Failures come back as ServerException; NoConnectivityException
 * passes through unchanged, and any other throwable is wrapped in IOException.
 */
package com.application.services.partner.epicentre.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.network.MetricDetailAPI
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.ListUtils2
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetricDetailRepo(
    private val service: MetricDetailAPI,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(ioDispatcher) {

    suspend fun getEpicenterMetricDetail(requestBody: Map<String, String>?):
            Result<GenericSnippetResponse> {
        return withContext(dispatcher) {
            try {
                // A null request body is sent as an empty map, so the service call always gets a
                // non-null map.
                val response = service.getEpicenterMetricDetail(
                    requestBody?.let { ListUtils2.filterNonNullEntries(it) } ?: emptyMap()
                )

                // These three steps run before the success check, so error responses also refresh
                // the token, time offset and blocking error.
                saveAuthToken(response)
                updateServerTimeOffset(response)
                // A blocking error with a null or blank title is passed as null; a parsed
                // displayData on the failure path may replace this value.
                ApiErrorHandler.setBlockingError(
                    errorData = getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
                )
                if (response.isSuccessful) {
                    Result.success(response.body() ?: Unit as GenericSnippetResponse)
                } else {
                    // This default text is kept unless the parsed error body carries a non-null
                    // message, which replaces it.
                    var errorMessage: String = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    try {
                        response.errorBody()?.let {
                            val gson =
                                MerchantApp.getInstance2().getGson()
                            errorResponse = gson.fromJson<ErrorResponse>(
                                it.charStream(),
                                object : TypeToken<ErrorResponse>() {}.getType()
                            ).also { errorResponse ->
                                errorResponse?.message?.let {
                                    errorMessage = it
                                }
                            }

                            // A null code, whether from a missing field or a null parse result,
                            // falls into the else branch; for example, a 401 whose body has no
                            // code still calls applyElsaVoSync(true).
                            when (errorResponse?.code) {
                                1008 -> {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }

                                // Either code stops the socket service and then clears the stored
                                // preferences.
                                1020, 715 -> {
                                    ApiErrorHandler.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                // For these three codes, the flag passed to applyElsaVoSync is
                                // true only when the error carries no displayData to show instead.
                                955, 950, 954 -> {
                                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                                    // Cancelling both clients' dispatchers aborts their queued and
                                    // running calls. A failure here is caught locally, so it
                                    // cannot reach the outer Throwable handler and turn the result
                                    // into an IOException.
                                    try {
                                        val cachePinningClient =
                                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                        val cacheNonPinningClient =
                                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")

                                        cachePinningClient.dispatcher.cancelAll()
                                        cacheNonPinningClient.dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                else -> {
                                    // Only HTTP 401 acts here; other status codes with unlisted
                                    // error codes have no side effect besides the displayData
                                    // check below.
                                    if( response.code() == 401)
                                    {
                                        ApiErrorHandler.applyElsaVoSync(true)
                                    }
                                }
                            }
                            // When displayData is present, it replaces the blocking error that was
                            // set before the success check.
                            errorResponse?.displayData?.let {
                                ApiErrorHandler.setBlockingError(errorData = it)
                            }
                        } ?: run {
                            // Runs only when the response has no error body; a 401 is still
                            // handled the same way.
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        // A 401 still triggers applyElsaVoSync when the error body is not valid
                        // JSON, so an unreadable body does not skip that step.
                        val userInvalid = response.code() == 401
                        if (userInvalid) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        // The analytics event keeps at most 85 characters of the parser message
                        // and at most 100 characters of the request URL.
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString()
                                .let { if (it.length >= 100) it.take(100) else it },
                            AppPreferences2.getResId()
                        ).track()
                        // The new exception carries the original's message, stack trace and cause
                        // before it is passed on with TAG.
                        JsonSyntaxException(e.message.toString()).also { babySyntaxEx ->
                            babySyntaxEx.stackTrace = e.stackTrace
                            babySyntaxEx.initCause(e.cause)
                            l0.J(TAG, "Error occured", babySyntaxEx)
                        }
                    }
                    // errorResponse is null here when the body was absent or could not be parsed,
                    // and the HTTP status is kept alongside it.
                    Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            } catch (e: NoConnectivityException) {
                // This is returned unwrapped so callers can tell a connectivity problem apart from
                // other errors.
                Result.failure(e)
            } catch (t: Throwable) {
                t.printStackTrace()
                // Any other failure, including non-JSON errors raised while reading the error body
                // or running the handlers, becomes an IOException. It carries the default error
                // text and keeps the original throwable as its cause.
                Result.failure(IOException(getErrorMessage(), t))
            }
        }
    }
}
