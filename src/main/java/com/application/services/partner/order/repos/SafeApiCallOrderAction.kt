/*
 * Sends one order action as a flat string map and records the response's server time offset, auth
 * token and blocking error through BaseRepo. It then turns a success into its body and a failure
 * into a ServerException. Error bodies are parsed with Gson, and certain error codes change
 * settings, stop the socket service or cancel network client calls before the failure is returned.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Posts one order action and folds every outcome into a Result; it throws only on cancellation, and connectivity
 * failures pass through unwrapped.
 */
class SafeApiCallOrderAction(
    private val handler: BaseRepo,
    private val ordersRepo: NewOrdersRepo, private val tabId: String, private val action: String, private val resId: String, private val params: Map<String, String>
) {
    suspend operator fun invoke(): Result<Any> {
        try {
            val params: MutableMap<String, String> =
                mutableMapOf(
                    "tab_id" to tabId,
                    "action" to action,
                    "res_id" to resId
                )
            // The fixed keys go in first and the caller's params are added after them. A caller
            // entry named "tab_id", "action" or "res_id" therefore replaces the fixed value:
            // action "accept" with params {"action": "x"} sends "x".
            params.putAll(this.params)

            val result = ordersRepo.networkDataSource.postOrderAction(
                    params
                    )
            // These three steps run for every response, successful or not, before the status is
            // checked.
            BaseRepo.updateServerTimeOffset(result)
            BaseRepo.saveAuthToken(result)
            // The blocking error data is passed only when its title has non-blank text; otherwise
            // null is passed.
            SettingsManager.setBlockingError(BaseRepo.blockingErrorData?.takeIf {
                    it.title?.isNotBlank() == true
                })

            if (result.isSuccessful)
                // A null body becomes Unit, so a success never holds null.
                return Result.success(result.body() ?: Unit)
            else {
                // Starts from BaseRepo.errorMessage and is replaced only by a non-null message
                // from the error body.
                var errorMessage = BaseRepo.errorMessage
                var errorResponse : ErrorResponse?= null
                var dataHandled=false
                try {
                    if (result.errorBody() != null) {
                        // ErrorResponseType supplies the generic type Gson needs to build an
                        // ErrorResponse from the body's character stream.
                        errorResponse =
                            MerchantApp.getGson().fromJson<ErrorResponse>(
                                result.errorBody()?.charStream(),
                                ErrorResponseType().type
                            )
                        if (errorResponse?.message != null) {
                            errorMessage = errorResponse.message
                        }

                        // Codes are checked only when an error body exists; with no body, only the
                        // final 401 check applies.
                        when(errorResponse?.code){
                            1008 ->
                                SettingsManager.applyElsaVoSync(true)

                            950, 954, 955 ->{
                                // Sync is applied with true only when the error has no display
                                // data; any display data goes to setBlockingError below.
                                val resetSyncParams = errorResponse?.displayData==null
                                SettingsManager.applyElsaVoSync(resetSyncParams)
                                try {
                                    // reset the pinning and the non-pinning network client
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            715,1020 ->
                            {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> if (result.code() == 401)
                                // For any other code, a 401 status still applies the sync with
                                // true.
                                SettingsManager.applyElsaVoSync(true)

                        }

                    }
                    // Display data, whatever the code, becomes the blocking error and marks the
                    // failure as handled, which skips the final 401 sync.
                    errorResponse?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        dataHandled=true
                    }//display data details
                }catch (e: JsonSyntaxException){
                    // A body that is not valid JSON for ErrorResponse still gets the 401 sync, an
                    // analytics event and a log entry before failing.
                    if (result.code() == 401)
                        SettingsManager.applyElsaVoSync(true)


                    // The tags are the parse message cut to 85 characters, the request URL cut to
                    // 100 characters and the current restaurant id.
                    val analyticEvent = AnalyticsEvent(
                        "api_contract_breach_error",
                        tags = arrayOf(
                            "ErrorResponse: ${e.message.toString().take(85)}",
                            result.raw().request.url.toString().let {
                                if(it.length >= 100) it.take(100) else it
                            },
                            PartnerSettings.resId
                        )
                    )

                    analyticEvent.send()



                    // A copy with the original message, stack trace and cause is handed to l0.J
                    // under handler.TAG.
                    val exception = JsonSyntaxException(e.message.toString())
                    exception.stackTrace = e.stackTrace
                    exception.initCause(e.cause)
                    l0.J(handler.TAG, "Error occured", exception)
                  // errorResponse is still null here because the parse threw, so the exception
                  // carries the default message and the HTTP code.
                  return Result.failure(ServerException(errorMessage, errorResponse, result.code()))
                }

                // A 401 whose body had display data is not synced again here, while a 401 with no
                // body or no display data is. For code 1008 with status 401, the sync therefore
                // runs twice.
                if(!dataHandled && result.code() == 401)
                    SettingsManager.applyElsaVoSync(true)
                return Result.failure(ServerException(errorMessage, errorResponse, result.code()))
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so it reaches the calling coroutine instead of becoming a
            // failed Result.
            if (e is CancellationException) throw e
            return if (e is NoConnectivityException) Result.failure(e) else {
                e.printStackTrace()
                // Any other throwable, from the request or from the side effects above, becomes an
                // IOException with BaseRepo.errorMessage and the original as its cause.
                val errorMessage = BaseRepo.errorMessage
                Result.failure(IOException(errorMessage, e))
            }
        }
    }

}
