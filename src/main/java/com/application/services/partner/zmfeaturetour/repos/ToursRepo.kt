/*
 * Wraps the tour endpoints of TourAPI in Result-returning suspend calls. fetchTourData switches to
 * dispatcher and applies the server time offset, auth token and blocking error from each response.
 * It then either returns the body or parses the error body into ErrorResponse and reacts to its
 * code before returning a ServerException. A NoConnectivityException passes through unchanged, and
 * any other throwable becomes an IOException carrying getErrorMessage(). finishTour leaves all of
 * this to safeApiCall.
 */
package com.application.services.partner.zmfeaturetour.repos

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
import com.application.services.partner.zmfeaturetour.model.TourDataResponse
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The dispatcher argument only goes to the BaseRepo constructor; it is not kept as a field here.
 */
class ToursRepo(private val networkDataSource: TourAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepo(coroutineDispatcher) {

    /**
     * Fetches the tour data.
     */
    suspend fun fetchTourData() : Result<TourDataResponse> {
        return withContext(dispatcher) {
            try {
                val response = networkDataSource.fetchTourData()
                // The time offset and token are applied before isSuccessful is checked, so error
                // responses update them too.
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // The blocking error is set only when its title is non-blank; a null or "  " title
                // sets null instead.
                ApiErrorHandler.setBlockingError(getBlockingErrorData().takeIf { it?.title.isNullOrBlank().not() })
                if (response.isSuccessful) {
                    return@withContext Result.success(response.body() ?: Unit as TourDataResponse)
                } else {
                    // Starts as the generic message and is replaced by ErrorResponse.message when
                    // the parsed body has one.
                    var serverErrorMsg = getErrorMessage()
                    var errorResponse: ErrorResponse? = null
                    try {
                        response.errorBody()?.let {
                            val reader = it.charStream()
                            // The anonymous TypeToken keeps the generic type for Gson; a body that
                            // does not fit ErrorResponse throws JsonSyntaxException, handled
                            // below.
                            errorResponse = MerchantApp.getGson().fromJson<ErrorResponse>(reader, object : TypeToken<ErrorResponse>() {}.type)

                            errorResponse?.message?.let { e -> serverErrorMsg = e }

                            // The branch is picked by the body's code, not the HTTP status, so a
                            // 401 carrying code 1008 takes the 1008 branch and the status is
                            // checked only in else.
                            when (errorResponse?.code) {
                                1008 -> {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }

                                // For these codes every call is cancelled on both the
                                // pinning and non-pinning clients; a failure there is only logged,
                                // so the ServerException is still returned.
                                955, 950, 954 -> {
                                    // Passes true only when the error carries no displayData.
                                    ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Example-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Example-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                // For these codes the socket service is stopped and then
                                // preferences are cleared.
                                1020, 715 -> {
                                    ApiErrorHandler.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                else -> if (response.code() == 401) {
                                    ApiErrorHandler.applyElsaVoSync(true)
                                }
                            }
                        }
                        // This also runs when there was no error body: displayData replaces the
                        // blocking error set earlier, and without it a 401 still leads to
                        // applyElsaVoSync(true).
                        errorResponse?.displayData?.let {
                            ApiErrorHandler.setBlockingError(errorResponse?.displayData)
                        }?: kotlin.run {
                            if (response.code() == 401) {
                                ApiErrorHandler.applyElsaVoSync(true)
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        // The error body did not match the expected error contract
                        if (response.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                        // Tracks the contract breach with the parse message cut to 85 characters,
                        // the request path cut to at most 100, and getCurrentResId().
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                response.raw().request.url.encodedPath.let { path -> if (path.length >= 100) path.take(100) else path },
                                PartnerSettings.getCurrentResId()
                            )
                        ).track()
                        // The logged exception is new but keeps the original message, stack trace
                        // and cause.
                        l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        })
                    }
                    // Reached whether or not parsing succeeded; errorResponse stays null when the
                    // body was missing or unparsable, and the HTTP status goes in as the third
                    // argument.
                    return@withContext Result.failure(ServerException(serverErrorMsg, errorResponse, response.code()))
                }
            } catch (exception: NoConnectivityException) {
                // Caught before Throwable so the caller gets it unwrapped.
                return@withContext Result.failure(exception)
            } catch (bug: Throwable) {
                bug.printStackTrace()
                // Any other throwable, including ones raised by the handler calls above, is
                // wrapped with getErrorMessage() as its message.
                return@withContext Result.failure(IOException(getErrorMessage(), bug))
            }
        }
    }

    /** Tells the server the tour is finished (merchant-app/tour/finish). */
    suspend fun finishTour(): Result<BaseResponse> = safeApiCall { networkDataSource.finishTour() }
}
