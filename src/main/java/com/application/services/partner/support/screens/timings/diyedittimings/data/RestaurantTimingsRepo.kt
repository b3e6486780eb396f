/*
 * Fetches and updates a restaurant's timings through RestaurantTimingsApi and turns each HTTP
 * response into a Kotlin Result. Both calls run on the repo's dispatcher, pass every response to
 * the BaseRepo helpers first, and then branch on success. A failed response has its error body
 * parsed into ErrorResponse, and specific error codes start app-wide actions through
 * ApiErrorHandler and ConfigManager. Parse failures are reported as an analytics event. Thrown
 * exceptions become failures, and NoConnectivityException is kept apart from every other
 * throwable.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.UpdateResTimingsRequest
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo, whose dispatcher is the one
 * both methods switch to with withContext.
 */
class RestaurantTimingsRepo(
    private val api: RestaurantTimingsApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {

    /**
     * Returns success with the parsed body, or failure with a ServerException for a non-2xx
     * response. Exceptions thrown on the way become NoConnectivityException or IOException
     * failures instead of escaping to the caller.
     */
    suspend fun getRestaurantTimings(resId: String): Result<RestaurantTimingsResponse> =
        withContext(dispatcher) {
            try {
                api.getRestaurantTimings(resId)
                    .also {
                        // These helpers run on every response, successful or not, before
                        // isSuccessful is checked.
                        updateServerTimeOffset(it);saveAuthToken(it)
                        // A blocking error is only shown when it carries a non-blank title
                        ApiErrorHandler.setBlockingError(getBlockingErrorData()?.takeIf { data -> data.title?.let { title -> !title.isBlank() } == true })
                    }
                    .let { response ->
                        when (response.isSuccessful) {
                            true -> Result.success(response.body() ?: Unit as RestaurantTimingsResponse)
                            false -> {
                                // Starts as the generic message from getErrorMessage(). It is
                                // replaced only when the error body parses and carries a non-null
                                // message.
                                var message: String = getErrorMessage()
                                var error: ErrorResponse? = null
                                try {
                                    // A null errorBody skips the parsing and the code dispatch, so
                                    // error stays null and the failure uses the generic message.
                                    response.errorBody()?.let { errorData ->
                                        error = MerchantApp.getInstance().getGson()
                                            .fromJson(
                                                errorData.charStream(),
                                                object : TypeToken<ErrorResponse?>() {}.type
                                            )
                                        error?.message?.let { messageOfOrderFailure ->
                                            message = messageOfOrderFailure
                                        }
                                        // If the body parsed to null, error?.code is null and
                                        // control falls to the else branch, where only the HTTP
                                        // status is checked.
                                        when (error?.code) {
                                            1008 -> {
                                                ApiErrorHandler.applyElsaVoSync(true)
                                            }
                                            // Codes 1020 and 715 stop the socket service and then
                                            // clear the stored preferences, in that order.
                                            1020, 715 -> {
                                                ApiErrorHandler.stopSocketServiceFromApp()
                                                ConfigManager.clearPreferences()
                                            }

                                            // For these codes, applyElsaVoSync gets true only when
                                            // the server sent no displayData. Every queued and
                                            // running call on both named network clients is then
                                            // cancelled. A failure while cancelling is logged and
                                            // does not change the Result.
                                            955, 950, 954 -> {
                                                ApiErrorHandler.applyElsaVoSync(error?.displayData == null)
                                                try {
                                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll();
                                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll();
                                                } catch (e: java.lang.Exception) {
                                                    l0.J("MerchantLogger", "Error occured", e)
                                                }
                                            }
                                            else -> if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(
                                                true
                                            )
                                        }
                                    }
                                    // Runs after the setBlockingError call in the also block. Any
                                    // displayData from the parsed error body is therefore the last
                                    // value passed for this response.
                                    error?.displayData?.let { ApiErrorHandler.setBlockingError(it) }
                                    // Example: a 401 whose body has a code outside the listed ones
                                    // and no displayData reaches applyElsaVoSync(true) both in the
                                    // else branch above and here.
                                    if (error?.displayData == null && response.code() == 401) ApiErrorHandler.applyElsaVoSync(
                                        true
                                    )
                                } catch (e:JsonSyntaxException){
                                    // When the error body is not valid JSON, error stays null and
                                    // message stays generic. A 401 status still triggers
                                    // applyElsaVoSync(true).
                                    if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
                                    // The event sends three values: the parse message cut to 85
                                    // characters, the request URL cut to 100 characters, and
                                    // PartnerSettings.resId. For example, a 150-character URL is
                                    // sent as its first 100 characters, and a 60-character one
                                    // unchanged.
                                    AnalyticsEvent(
                                        "api_contract_breach_error",
                                        arrayOf("ErrorResponse: ${e.message?.let { it.take(85) }}",
                                            response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                                            PartnerSettings.resId)
                                    ).send()
                                    // Builds a new JsonSyntaxException with the same message text,
                                    // stack trace and cause as the caught one, and logs that copy
                                    // in its place.
                                    JsonSyntaxException(e.message.toString()).apply { stackTrace = e.stackTrace }
                                        .apply { initCause(e.cause) }.let {
                                        l0.J(TAG, "Error occured", it)
                                    }
                                }
                                // Reached for every non-successful response, whether the body
                                // parsed or not. It carries the chosen message, the parsed error
                                // (possibly null) and the HTTP status code.
                                Result.failure(ServerException(message, error, response.code()))
                            }
                        }
                    }
            } catch (it: Throwable) {
                // NoConnectivityException is returned as is. Any other throwable, including
                // exceptions from the API call or the helpers, is printed and wrapped in an
                // IOException with the generic message and the original as cause.
                if (it is NoConnectivityException) Result.failure(it)
                else {
                    it.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), it))
                }
            }
        }

    /**
     * Delegates to updateRestaurantTimings with the same request, so both names give the same
     * result.
     */
    suspend fun updateResTimings(requestModel: UpdateResTimingsRequest): Result<BaseResponse> = updateRestaurantTimings(requestModel)

    /**
     * Sends the edited timings and follows the same response handling as getRestaurantTimings,
     * returning BaseResponse on success.
     */
    suspend fun updateRestaurantTimings(request: UpdateResTimingsRequest): Result<BaseResponse> =
        withContext(dispatcher) {
            try {
                api.updateRestaurantTimings(request)
                    .also {
                        // Server time offset and auth token are taken from the response before its
                        // status is looked at, as in the fetch path.
                        updateServerTimeOffset(it);saveAuthToken(it)
                        // A blocking error is only shown when it carries a non-blank title
                        ApiErrorHandler.setBlockingError(getBlockingErrorData()?.takeIf { data -> data.title?.let { title -> !title.isBlank() } == true })
                    }
                    .let { response ->
                        when (response.isSuccessful) {
                            true -> Result.success(response.body() ?: Unit as BaseResponse)
                            false -> {
                                // Stays the generic error message unless the parsed error body
                                // supplies its own message.
                                var message: String = getErrorMessage()
                                var error: ErrorResponse? = null
                                try {
                                    response.errorBody()?.let { errorData ->
                                        error = MerchantApp.getInstance().getGson()
                                            .fromJson(
                                                errorData.charStream(),
                                                object : TypeToken<ErrorResponse?>() {}.type
                                            )
                                        error?.message?.let { messageOfOrderFailure ->
                                            message = messageOfOrderFailure
                                        }
                                        // A null parsed error gives a null code, so only the else
                                        // branch applies and it checks for HTTP 401.
                                        when (error?.code) {
                                            1008 -> {
                                                ApiErrorHandler.applyElsaVoSync(true)
                                            }
                                            1020, 715 -> {
                                                ApiErrorHandler.stopSocketServiceFromApp()
                                                ConfigManager.clearPreferences()
                                            }

                                            // applyElsaVoSync gets true only without displayData.
                                            // Pending calls on the pinning and non-pinning clients
                                            // are cancelled, and any exception from that is logged
                                            // and swallowed.
                                            955, 950, 954 -> {
                                                ApiErrorHandler.applyElsaVoSync(error?.displayData == null)
                                                try {
                                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll();
                                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll();
                                                } catch (e: java.lang.Exception) {
                                                    l0.J("MerchantLogger", "Error occured", e)
                                                }
                                            }
                                            else -> if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(
                                                true
                                            )
                                        }
                                    }
                                    // Parsed displayData is passed to setBlockingError after the
                                    // call in the also block.
                                    error?.displayData?.let { ApiErrorHandler.setBlockingError(it) }
                                    if (error?.displayData == null && response.code() == 401) ApiErrorHandler.applyElsaVoSync(
                                        true
                                    )
                                } catch (e:JsonSyntaxException){
                                    // Malformed JSON leaves error null. The 401 check still runs
                                    // before the analytics event is sent.
                                    if (response.code() == 401) ApiErrorHandler.applyElsaVoSync(true)
                                    AnalyticsEvent(
                                        "api_contract_breach_error",
                                        arrayOf("ErrorResponse: ${e.message?.let { it.take(85) }}",
                                            response.raw().request.url.toString().let { if (it.length >= 100) it.take(100) else it },
                                            PartnerSettings.resId)
                                    ).send()
                                    // The logged exception is a copy of the parse error with its
                                    // message, stack trace and cause carried over.
                                    JsonSyntaxException(e.message.toString()).apply { stackTrace = e.stackTrace }
                                        .apply { initCause(e.cause) }.let {
                                            l0.J(TAG, "Error occured", it)
                                        }
                                }
                                // The failure always holds the HTTP status code. After a parse
                                // error, message is the generic one and error is null.
                                Result.failure(ServerException(message, error, response.code()))
                            }
                        }
                    }
            } catch (it: Throwable) {
                // Offline failures keep their own type, and every other throwable is returned as
                // an IOException wrapping it.
                if (it is NoConnectivityException) Result.failure(it)
                else {
                    it.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), it))
                }
            }
        }
}
