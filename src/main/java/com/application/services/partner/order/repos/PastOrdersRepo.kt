/*
 * Turns two remote calls, a list of past-order snippets and the details of one order, into Kotlin
 * Result values, running each on the dispatcher given to BaseRepo. Every response first passes
 * through the BaseRepo helpers for the auth token and server time offset, and then a blocking
 * error from the response is stored in SettingsManager. A successful response yields its body. A
 * failed one has its error body parsed as ErrorResponse, triggers side effects chosen by the error
 * code, and becomes a ServerException. Both methods share this flow line for line.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.PastOrderItemData
import com.application.services.partner.data.model.order.PastOrdersDataResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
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
import java.util.HashMap

/**
 * networkDataSource supplies the raw responses; coroutineDispatcher defaults to Dispatchers.IO and
 * reaches both methods as dispatcher through BaseRepo.
 */
class PastOrdersRepo (private val networkDataSource : PastOrdersAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseRepo(coroutineDispatcher){

    /**
     * params are handed unchanged to the API call; any failure, thrown or returned by the server,
     * comes back as Result.failure rather than propagating.
     */
    suspend fun fetchPastOrdersSnippets(params: HashMap<String, String>): Result<PastOrdersDataResponse> = withContext(dispatcher){
        withContext(dispatcher){
            try {
                // Inside this block, this is the response, so isSuccessful, code(), errorBody()
                // and raw() all refer to it, and the api label lets the body be read explicitly.
                with(networkDataSource.fetchPastOrdersSnippets(params)) api@{
                    saveAuthToken(this)
                    updateServerTimeOffset(this)
                    // A null or blank title is normalised to null, so a response whose title is "
                    // " clears the stored blocking error instead of keeping a stale one.
                    var blockingErrorData: ErrorDisplayData? = getBlockingErrorData()
                    if (blockingErrorData?.title.isNullOrBlank()) {
                        blockingErrorData = null
                    }
                    // This runs for every response, successful or not, before the status is
                    // checked.
                    SettingsManager.setBlockingError(
                        blockingErrorData
                    )
                    if (this.isSuccessful) {
                        return@withContext Result.success(this@api.body() ?: Unit as PastOrdersDataResponse)
                    } else {
                        // Starts from the generic message and is replaced by the server's message
                        // only when the error body parses and carries one.
                        var errorMessage = getErrorMessage()
                        var errorobj: ErrorResponse? = null
                        var ex: JsonSyntaxException? = null
                        // With no error body, errorobj and ex both stay null, so only the HTTP 401
                        // check further down applies.
                        errorBody()?.let {
                            try {
                                errorobj = MerchantApp.gson.fromJson<ErrorResponse>(
                                    it.charStream(),
                                    object : TypeToken<ErrorResponse?>() {}.type
                                )
                                errorobj?.message?.let { errorMessage = it }
                                // Reacts to the server's error code; a null errorobj or code falls
                                // through to the else branch.
                                when (errorobj?.code) {
                                    1008 -> {
                                       SettingsManager.applyElsaVoSync(true)
                                    }

                                    // For these codes, applyElsaVoSync gets true only when no
                                    // displayData came back; then in-flight requests on both HTTP
                                    // clients are cancelled, and any exception from that is
                                    // logged, not propagated.
                                    955, 950, 954 -> {
                                        SettingsManager.applyElsaVoSync((errorobj?.displayData == null))

                                        try {
                                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        } catch ( e :Exception){
                                            l0.J("MerchantLogger", "Error occured", e)
                                        }
                                    }

                                    // These codes stop the socket service and clear the
                                    // preferences held by ConfigManager, in that order.
                                    1020, 715 -> {
                                        SettingsManager.stopSocketServiceFromApp()
                                        ConfigManager.clearPreferences()
                                    }

                                    else -> if(code() == 401){
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }catch (e:JsonSyntaxException){
                                ex = e
                            }
                        }
                        // On a parse failure the analytics event records the exception message cut
                        // to 85 characters, the request URL cut to 100 characters and
                        // PartnerSettings.resId.
                        ex?.let {
                            if(code() == 401){
                                SettingsManager.applyElsaVoSync(true)
                            }
                            AnalyticsEvent(
                                "api_contract_breach_error",
                                arrayOf(
                                    "ErrorResponse: ${ex?.message?.take(85)}",
                                    "${raw().request.url.toString().take(100)}",
                                    PartnerSettings.resId
                                )
                            ).send()
                            // The logged exception copies the message, stack trace and cause of
                            // the parse exception, not the exception itself.
                            val wrappedException =
                                JsonSyntaxException(it.message.toString()).apply {
                                    setStackTrace(it.stackTrace);initCause(it.cause)
                                }
                            l0.J(TAG, "Error occured", wrappedException)
                        } ?: kotlin.run {
                            // Display data from the parsed error overrides the blocking error
                            // stored earlier from getBlockingErrorData(); without it, only an HTTP
                            // 401 sets applyElsaVoSync(true).
                            errorobj?.displayData?.let { errObj ->
                                SettingsManager.setBlockingError(errObj)

                            }?:kotlin.run {
                                if(code() == 401){
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }

                        // The failure carries the final message, the parsed ErrorResponse (null if
                        // absent or unparsable) and the HTTP status code.
                        return@withContext Result.failure(ServerException(errorMessage, errorobj, code()))
                    }
                }
            }catch (t: Throwable){
                // NoConnectivityException is returned as it is, so callers can tell an offline
                // state apart from other errors.
                if (t is NoConnectivityException)
                    Result.failure(t)
                else{
                    t.printStackTrace()
                    // Any other throwable is printed and wrapped with the generic error message as
                    // the IOException's message.
                    Result.failure(IOException(getErrorMessage(),t))
                }

            }
        }
    }
    /**
     * Runs the same steps as fetchPastOrdersSnippets, passing the three ids straight to the API
     * call.
     */
    suspend fun getOrderDetails(order_id: String, rest_id: String,user_id: String): Result<PastOrderItemData> = withContext(dispatcher){
        withContext(dispatcher){
            try {
                with(networkDataSource.getOrderDetails(order_id, rest_id, user_id)) api@{
                    saveAuthToken(this)
                    updateServerTimeOffset(this)
                    var blockingErrorData: ErrorDisplayData? = getBlockingErrorData()
                    if (blockingErrorData?.title.isNullOrBlank()) {
                        blockingErrorData = null
                    }
                    // As above, the blocking error is replaced on every response, before the
                    // status check.
                    SettingsManager.setBlockingError(
                        blockingErrorData
                    )
                    if (this.isSuccessful) {
                        return@withContext Result.success(this@api.body() ?: Unit as PastOrderItemData)
                    } else {
                        var errorMessage = getErrorMessage()
                        var errorobj: ErrorResponse? = null
                        var ex: JsonSyntaxException? = null
                        errorBody()?.let {
                            try {
                                errorobj = MerchantApp.gson.fromJson<ErrorResponse>(
                                    it.charStream(),
                                    object : TypeToken<ErrorResponse?>() {}.type
                                )
                                // The server message, when present, replaces the generic one.
                                errorobj?.message?.let { errorMessage = it }
                                when (errorobj?.code) {
                                    1008 -> {
                                        SettingsManager.applyElsaVoSync(true)
                                    }

                                    // applyElsaVoSync gets true only without displayData; both
                                    // clients' queued and running requests are then cancelled.
                                    955, 950, 954 -> {
                                        SettingsManager.applyElsaVoSync((errorobj?.displayData == null) )

                                        try {
                                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        } catch ( e :Exception){
                                            l0.J("MerchantLogger", "Error occured", e)
                                        }

                                    }

                                    // Stops the socket service before the preferences are cleared.
                                    1020, 715 -> {
                                        SettingsManager.stopSocketServiceFromApp()
                                        ConfigManager.clearPreferences()
                                    }

                                    else -> if(code() == 401){
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }catch (e:JsonSyntaxException){
                                ex = e
                            }
                        }
                        // Reached only when the error body existed but was not valid JSON for
                        // ErrorResponse.
                        ex?.let {
                            if(code() == 401){
                                SettingsManager.applyElsaVoSync(true)
                            }
                            AnalyticsEvent(
                                "api_contract_breach_error",
                                arrayOf(
                                    "ErrorResponse: ${ex?.message?.take(85)}",
                                    "${raw().request.url.toString().take(100)}",
                                    PartnerSettings.resId
                                )
                            ).send()
                            val wrappedException =
                                JsonSyntaxException(it.message.toString()).apply {
                                    setStackTrace(it.stackTrace);initCause(it.cause)
                                }
                            l0.J(TAG, "Error occured", wrappedException)
                        } ?: kotlin.run {
                            // Parsed displayData becomes the blocking error, overriding the value
                            // set from the response above.
                            errorobj?.displayData?.let { errObj ->
                                SettingsManager.setBlockingError(errObj)

                            }?:kotlin.run {
                                if(code() == 401){
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }

                        // Failure value matching the one returned by fetchPastOrdersSnippets.
                        return@withContext Result.failure(ServerException(errorMessage, errorobj, code()))
                    }
                }
            }catch (t: Throwable){
                // Connectivity failures pass through unwrapped; everything else becomes an
                // IOException with the generic message.
                if (t is NoConnectivityException)
                    Result.failure(t)
                else{
                    t.printStackTrace()
                    Result.failure(IOException(getErrorMessage(),t))
                }

            }
        }
    }

}
