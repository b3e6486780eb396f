/*
 * Calls the customer instruction endpoint and turns the outcome into a Result. The first try sends
 * the request and applies the server time offset, auth token and blocking error from the response,
 * then returns success when the call succeeded. An unsuccessful response falls through to the
 * second try. That try parses the error body, runs SettingsManager side effects chosen by the
 * error code or HTTP status, and builds a ServerException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.InstructionRequest
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Sends a customer instruction update and maps every outcome into a Result; it only rethrows cancellation,
 * failures carry NoConnectivityException, ServerException or an IOException wrapping the cause.
 */
internal suspend fun orderInstructionClickedSafeCall(
    repo: NewOrdersRepo,
    baseRepo: BaseRepo,
    orderInstructionClickedRequest: InstructionRequest):Result<Any?>{
    // rsp is assigned only for an unsuccessful response, because success and thrown errors both
    // return from inside this block.
    val rsp: Response<BaseResponse> = try {
        val response = repo.networkDataSource.customerInstructionUpdate(orderInstructionClickedRequest)
        // These updates run before the success check, so error responses also update the time
        // offset and token.
        baseRepo.updateServerTimeOffset(response)
        baseRepo.saveAuthToken(response)

        val blockingErrorData = baseRepo.blockingErrorData
        val title = blockingErrorData?.title
        // A blocking error is passed on only when its title has visible text; otherwise null is
        // passed.
        val blockingError =
            if (title.isNullOrBlank()) null else blockingErrorData
        SettingsManager.setBlockingError(blockingError)
        
        // A successful response with no body still succeeds, carrying Unit in place of the body.
        if(response.isSuccessful) return Result.success(response.body() ?: Unit)
        response
    } catch (t: Throwable) {
        when (t) {
            is CancellationException -> throw t
            is NoConnectivityException -> return Result.failure(t)
            else -> {t.printStackTrace(); return Result.failure(IOException(baseRepo.errorMessage, t))}
        }
    }
    try {
        var errorResponse: ErrorResponse? = null
        // ret starts as the generic message and is replaced by the server's message when the
        // parsed body has one.
        var ret = baseRepo.errorMessage
        try {
            val errorBody = rsp.errorBody()
            // With no error body, only a 401 status triggers applyElsaVoSync(true).
            if (errorBody == null) {
                if (rsp.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } else {
                // Malformed JSON throws JsonSyntaxException, which is handled below.
                errorResponse = MerchantApp.gson.fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse?>() {}.type)
                errorResponse?.message?.let { merchantMessage->
                    ret=merchantMessage
                }
                // The error code selects the side effect; the displayData handling after this
                // block runs for every code.
                when(errorResponse?.code){
                    1008->{
                        SettingsManager.applyElsaVoSync(true)
                    }

                    950, 954, 955 -> {
                        // This passes true only when displayData is absent, so a 954 that carries
                        // displayData passes false.
                        val b = errorResponse?.displayData == null
                        SettingsManager.applyElsaVoSync(b)

                        try {
                            // Cancels all queued and running calls on both the pinning and
                            // non-pinning clients.
                            val client =
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                            client.dispatcher.cancelAll()
                            val client2 =
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                            client2.dispatcher.cancelAll()
                        } catch (e2: Exception) {
                            // Cancel failures are logged and swallowed so the error
                            // mapping still completes.
                            l0.J("MerchantLogger", "Error occured", e2)
                        }
                    }
                    // These codes stop the socket service and clear the stored preferences.
                    1020,715->{
                        SettingsManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }

                    else -> {
                        // Codes not listed above fall back to the HTTP status check.
                        if (rsp.code() == 401) {
                           SettingsManager.applyElsaVoSync( true)
                        }
                    }
                }

                // Any displayData replaces the blocking error that was set earlier from
                // blockingErrorData.
                val displayData = errorResponse?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (rsp.code() == 401) {
                    // No blocking error to show for an unauthorized response
                    SettingsManager.applyElsaVoSync( true)
                }
            }
        } catch (jsonSyntaxException: JsonSyntaxException) {
            // A malformed body still gets the 401 handling and keeps the generic message, because
            // errorResponse stays null.
            if (rsp.code() == 401) {
                SettingsManager.applyElsaVoSync( true)
            }
            val message = jsonSyntaxException.message
            // The parser message and the URL are cut to 85 and 100 characters before being sent as
            // event tags.
            val take =
                if (message == null) null else message.take(85)
            val uri2 = rsp.raw().request.url.toString()
            val uri = if (uri2.length < 100) uri2 else uri2.take(100)
            AnalyticsEvent(
                eventName="api_contract_breach_error",
                tags = arrayOf("ErrorResponse: $take", uri, PartnerSettings.getResId())
            ).track()

            // A new exception with the same message, stack trace and cause is logged in place of
            // the original.
            val cleanException = JsonSyntaxException("${jsonSyntaxException.message}")
            cleanException.stackTrace = jsonSyntaxException.stackTrace
            cleanException.initCause(jsonSyntaxException.cause)

            l0.J(baseRepo.TAG, "Error occured", cleanException)
        }

        // This is reached for every unsuccessful response, parsed or not, and carries the HTTP
        // status.
        return Result.failure(ServerException(ret,errorResponse,rsp.code()))
    } catch (e3: Throwable) {
        // Other errors raised while handling the response are mapped the same way as request
        // failures.
        when(e3){
            is NoConnectivityException->{return Result.failure(e3)}
            else->{e3.printStackTrace();return Result.failure(IOException(baseRepo.errorMessage, e3))}
        }
    }
}
