/*
 * Wraps four outlet-info service calls in suspend functions that return a Result instead of
 * throwing: fetching outlet info, loading the cuisine-selection screen, submitting cuisines and
 * uploading a restaurant image. Each method runs on the dispatcher kept by BaseRepo and passes
 * every raw response through the same BaseRepo helpers before checking the HTTP status. A failed
 * response has its error body parsed with Gson into ErrorResponse. The server code in that body
 * selects side effects on SettingsManager, the shared network clients and ConfigManager, and then
 * a ServerException is returned. Thrown errors become either the original NoConnectivityException
 * or an IOException carrying the message from getErrorMessage.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantApp
import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.OutletInfoResponse
import com.application.services.partner.data.model.ResImageUploadResponse
import com.application.services.partner.data.model.SelectCuisineScreenData
import com.application.services.partner.data.model.UpdateCuisineResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.CuisineSubmitRequest
import com.application.services.partner.network.OutletInfoAPI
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
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The dispatcher is only handed to BaseRepo, and the methods read it back as dispatcher. It
 * defaults to Dispatchers.IO, and a caller can pass another one to control where the service calls
 * run.
 */
class OutletInfoRepo(
    private val service: OutletInfoAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /**
     * Produces one of three outcomes: success with the response body, a ServerException failure
     * for a status outside the success range, or a failure built from whatever was thrown, mapped
     * at the end of the method.
     */
    suspend fun getOutletInfo(): Result<OutletInfoResponse> =
        withContext(dispatcher) {
            try {
                // The call sits inside the try, so a network exception such as
                // NoConnectivityException reaches the final catch and becomes a failed Result
                // rather than escaping the coroutine.
                val response = service.getOutletInfo()

                // These two helpers run before the status check, so they see error responses as
                // well as successful ones.
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // A blocking error whose title is null, empty or only whitespace counts as none.
                // For example, a title of "  " yields null here.
                val blockingErrorData = getBlockingErrorData().let { data ->
                    if (data?.title.isNullOrBlank()) null else data
                }
                // Runs for every response that arrives, so null is written when there is no usable
                // blocking error. A displayData in a parsed error body can overwrite this value
                // further down.
                SettingsManager.setBlockingError(blockingErrorData)
                if (response.isSuccessful) {
                    // An empty body is cast from Unit, which fails and is reported as an IOException below
                    return@withContext Result.success(response.body() ?: Unit as OutletInfoResponse)
                } else {
                    // Starts as the message from getErrorMessage and is replaced only when the
                    // parsed error body carries a non-null message.
                    var errorMessage = getErrorMessage()
                    // Stays null when there is no error body or the body fails to parse, and that
                    // null decides which 401 handling applies after the let block.
                    var errorResponse: ErrorResponse? = null

                    // A null error body skips parsing entirely. The default message and a null
                    // errorResponse then go on to the displayData and 401 checks.
                    response.errorBody()?.let { responseBody ->
                        try {
                            MerchantApp.getInstance()
                            // Gson reads the body stream directly. Malformed JSON throws
                            // JsonSyntaxException, which the inner catch handles. An empty stream
                            // yields null. Other read failures fall through to the outer Throwable
                            // catch and become an IOException.
                            errorResponse = GsonHolder.gson.fromJson(
                                responseBody.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )

                            errorResponse?.message?.let { errorMessage = it }

                            // The code inside the body, not the HTTP status, picks the side
                            // effect. A null errorResponse or a missing code falls to the else
                            // branch.
                            when (errorResponse?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                955,
                                950,
                                954 -> {
                                    // The flag is true only when displayData is absent. For
                                    // example, code 954 with displayData present passes false, and
                                    // that displayData is then stored as the blocking error after
                                    // the when.
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    // Evicting both pools closes the idle pooled connections of
                                    // the pinning and non-pinning clients, so later requests open
                                    // fresh ones. A failure here is only logged and does not
                                    // change the returned result.
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                1020,
                                715 -> {
                                    // Codes 1020 and 715 stop the socket service and clear stored
                                    // preferences. The method still goes on to return a
                                    // ServerException.
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                else -> {
                                    // Any other code, including a body with no code, still
                                    // triggers applyElsaVoSync(true) when the HTTP status is 401.
                                    // The check after the let block can call it again for the same
                                    // response.
                                    if (response.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }

                        } catch (ex: JsonSyntaxException) {
                            // When parsing fails, errorResponse is still null. The 401 check is
                            // made here because the return below skips the one after the let
                            // block.
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            // The event carries three tags. The first is the exception message cut
                            // to 85 characters, which reads "ErrorResponse: null" when there is no
                            // message. The second is the request URL cut to 100 characters, and
                            // the third is the restaurant id from PartnerSettings.
                            val analyticsEvent = AnalyticsEvent(
                                eventName = "api_contract_breach_error",
                                tags = arrayOf(
                                    "ErrorResponse: ${ex.message?.take(85)}",
                                    response.raw().request.url.toString().let {
                                        // take(100) already returns shorter strings unchanged. A
                                        // 150-character URL becomes its first 100 characters,
                                        // while a 40-character URL stays whole.
                                        if (it.length >= 100) it.take(100) else it
                                    },
                                    PartnerSettings.resId
                                )
                            )
                            analyticsEvent.track()
                            // A new exception is built from the old message, frames and cause.
                            // initCause succeeds because the new instance was created without a
                            // cause. A missing message becomes the text "null" through toString().
                            val exception = JsonSyntaxException(ex.message.toString())
                            exception.stackTrace = ex.stackTrace
                            exception.initCause(ex.cause)
                            l0.J(TAG, "Error occured", exception)
                            // This return leaves withContext from inside the let, so the
                            // displayData step is skipped. The ServerException carries the default
                            // message, a null errorResponse and the HTTP status.
                            return@withContext Result.failure(
                                ServerException(
                                    message = errorMessage,
                                    errorResponse = errorResponse,
                                    httpResponseCode = response.code()
                                )
                            )
                        }
                    }

                    // Only a successfully parsed body can supply displayData. When it is present,
                    // it replaces the blocking error written earlier and the 401 branch is not
                    // taken.
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // Every unsuccessful status that reaches this point returns a failure carrying
                    // the status code, whether or not the body parsed.
                    return@withContext Result.failure(
                        ServerException(
                            message = errorMessage,
                            errorResponse = errorResponse,
                            httpResponseCode = response.code()
                        )
                    )
                }
            } catch (t: Throwable) {
                // A connectivity failure is passed through unchanged, so callers can recognise it
                // by its type. Every other throwable is wrapped, with the original kept as the
                // cause.
                if (t is NoConnectivityException) {
                    Result.failure(t)
                } else {
                    t.printStackTrace()
                    // The message comes from getErrorMessage rather than from the caught
                    // throwable. Callers must follow the cause to see what actually failed.
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }

    /**
     * Follows the same status and error-body handling as getOutletInfo. restaurantId goes to the
     * service unchanged, with no check for blank values.
     */
    suspend fun getSelectCuisinesScreenData(restaurantId: String): Result<SelectCuisineScreenData> =
        withContext(dispatcher) {
            try {
                val response = service.getCuisineScreenData(restaurantId)
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // Uses ?.let, while getOutletInfo uses let with a safe call inside. Both give null
                // for a missing value or a blank title.
                val blockingErrorData = getBlockingErrorData()?.let {
                    if (it.title.isNullOrBlank()) null else it
                }
                // As in getOutletInfo, this write happens before the status check, so a failed
                // request can also clear or replace the stored blocking error.
                SettingsManager.setBlockingError(blockingErrorData)
                if (response.isSuccessful) {
                    // An empty body is cast from Unit, which fails and is reported as an IOException below
                    return@withContext Result.success(response.body() ?: Unit as SelectCuisineScreenData)
                } else {
                    var errorMessage = getErrorMessage()
                    var errorResponse: ErrorResponse? = null

                    response.errorBody()?.let { responseBody ->
                        try {
                            MerchantApp.getInstance()
                            errorResponse = GsonHolder.gson.fromJson(
                                responseBody.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )

                            errorResponse?.message?.let { errorMessage = it }

                            // The same code table as getOutletInfo applies. A change to the codes
                            // or their side effects has to be made in all four methods to keep
                            // them consistent.
                            when (errorResponse?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                955,
                                950,
                                954 -> {
                                    // True only without displayData. Code 950 with no displayData
                                    // passes true and then takes the 401 check below if the status
                                    // is 401.
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient(
                                            "Zomato-Android-Merchant"
                                        ).connectionPool.evictAll()
                                        NetworkClientFactory.getNonPinningClient(
                                            "Zomato-Android-Merchant"
                                        ).connectionPool.evictAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                1020,
                                715 -> {
                                    // This clears stored preferences while the cuisine screen
                                    // request is still completing. The caller receives a
                                    // ServerException afterwards, not an empty success.
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                else -> {
                                    if (response.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }

                        } catch (ex: JsonSyntaxException) {
                            // With errorResponse null at this point, only the HTTP status can
                            // trigger the sync call.
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            val analyticsEvent = AnalyticsEvent(
                                eventName = "api_contract_breach_error",
                                tags = arrayOf(
                                    "ErrorResponse: ${ex.message?.take(85)}",
                                    response.raw().request.url.toString().let {
                                        if (it.length >= 100) it.take(100) else it
                                    },
                                    PartnerSettings.resId
                                )
                            )
                            analyticsEvent.track()
                            val exception = JsonSyntaxException(ex.message.toString())
                            exception.stackTrace = ex.stackTrace
                            exception.initCause(ex.cause)
                            // TAG is not declared in this class and is resolved from BaseRepo or
                            // an import.
                            l0.J(TAG, "Error occured", exception)
                            return@withContext Result.failure(
                                ServerException(
                                    message = errorMessage,
                                    errorResponse = errorResponse,
                                    httpResponseCode = response.code()
                                )
                            )
                        }
                    }

                    // When parsing fails, this step is never reached, because of the return inside
                    // the catch above.
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    return@withContext Result.failure(
                        ServerException(
                            message = errorMessage,
                            errorResponse = errorResponse,
                            httpResponseCode = response.code()
                        )
                    )
                }
            } catch (t: Throwable) {
                if (t is NoConnectivityException) {
                    Result.failure(t)
                } else {
                    t.printStackTrace()
                    // A cast failure in the success branch and any unexpected service exception
                    // both end here with the same IOException message.
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }

    /**
     * Sends the cuisine selection in request and returns the parsed update response. The handling
     * after the call matches the other methods, so a failure caused by the submitted data arrives
     * as a ServerException whose errorResponse may hold the server message.
     */
    suspend fun submitCuisine(request: CuisineSubmitRequest): Result<UpdateCuisineResponse> =
        withContext(dispatcher) {
            try {
                // If the service call throws, the helpers below do not run for this attempt, and
                // the blocking error is left as it was.
                val response = service.submitCuisines(request)
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // A missing value or a blank title is treated as no blocking error, as in the
                // other methods.
                val blockingErrorData = getBlockingErrorData().let { data ->
                    if (data?.title.isNullOrBlank()) null else data
                }
                SettingsManager.setBlockingError(blockingErrorData)
                if (response.isSuccessful) {
                    // An empty body is cast from Unit, which fails and is reported as an IOException below
                    return@withContext Result.success(response.body() ?: Unit as UpdateCuisineResponse)
                } else {
                    var errorMessage = getErrorMessage()
                    var errorResponse: ErrorResponse? = null

                    response.errorBody()?.let { responseBody ->
                        try {
                            MerchantApp.getInstance()
                            errorResponse = GsonHolder.gson.fromJson(
                                responseBody.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )

                            errorResponse?.message?.let { errorMessage = it }

                            // An error code here can stop the socket service or clear preferences
                            // even though the request was a submission, so the caller cannot
                            // assume settings survive a failed submit.
                            when (errorResponse?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                955,
                                950,
                                954 -> {
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                1020,
                                715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                else -> {
                                    if (response.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }

                        } catch (ex: JsonSyntaxException) {
                            // errorMessage here is still the value from getErrorMessage, because
                            // the body never parsed.
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            val analyticsEvent = AnalyticsEvent(
                                eventName = "api_contract_breach_error",
                                tags = arrayOf(
                                    "ErrorResponse: ${ex.message?.take(85)}",
                                    response.raw().request.url.toString().let {
                                        if (it.length >= 100) it.take(100) else it
                                    },
                                    PartnerSettings.resId
                                )
                            )
                            analyticsEvent.track()
                            val exception = JsonSyntaxException(ex.message.toString())
                            exception.stackTrace = ex.stackTrace
                            exception.initCause(ex.cause)
                            l0.J(TAG, "Error occured", exception)
                            // Carries the HTTP status, so callers can tell, for example, a 401
                            // from a 500 even without a parsed body.
                            return@withContext Result.failure(ServerException(message = errorMessage, errorResponse = errorResponse, httpResponseCode = response.code()))
                        }
                    }

                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // errorMessage holds the server message when one was parsed, otherwise the
                    // default.
                    return@withContext Result.failure(ServerException(message = errorMessage, errorResponse = errorResponse, httpResponseCode = response.code()))
                }
            } catch (t: Throwable) {
                if (t is NoConnectivityException) {
                    Result.failure(t)
                } else {
                    t.printStackTrace()
                    // The cause keeps the original throwable for logging, while callers see only
                    // the default message.
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }

    /**
     * Uploads a restaurant image to the server.
     * @return A [Result] wrapping [ResImageUploadResponse] on success, or an exception on failure.
     */
    suspend fun uploadResImage(
        body: MultipartBody.Part,
        image_file: RequestBody,
        password: RequestBody
    ): Result<ResImageUploadResponse?> =
        withContext(dispatcher) {
            try {
                // The service receives the arguments in a different order from this method's
                // parameters: image_file, then password, then body. Any change to either signature
                // must keep them matched.
                val response = service.uploadResImage(image_file, password, body)
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // The blocking error is refreshed on uploads as well, so an image upload can set
                // or clear a blocking error shown elsewhere.
                val blockingErrorData = getBlockingErrorData().let { data ->
                    if (data?.title.isNullOrBlank()) null else data
                }
                SettingsManager.setBlockingError(blockingErrorData)
                // The declared result type is nullable, but the elvis branch still casts, so a
                // null body does not come back as a success with null.
                if (response.isSuccessful) {
                    // An empty body is cast from Unit, which fails and is reported as an IOException below
                    return@withContext Result.success(response.body() ?: Unit as ResImageUploadResponse)
                } else {
                    var errorMessage = getErrorMessage()
                    var errorResponse: ErrorResponse? = null

                    response.errorBody()?.let { responseBody ->
                        try {
                            MerchantApp.getInstance()
                            errorResponse = GsonHolder.gson.fromJson(
                                responseBody.charStream(),
                                object : TypeToken<ErrorResponse>() {}.type
                            )

                            errorResponse?.message?.let { errorMessage = it }

                            // Upload failures go through the same code table, including
                            // connection-pool eviction for 950, 954 and 955.
                            when (errorResponse?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                955,
                                950,
                                954 -> {
                                    SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }

                                1020,
                                715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }

                                else -> {
                                    if (response.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }

                        } catch (ex: JsonSyntaxException) {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            val analyticsEvent = AnalyticsEvent(
                                eventName = "api_contract_breach_error",
                                tags = arrayOf(
                                    "ErrorResponse: ${ex.message?.take(85)}",
                                    response.raw().request.url.toString().let {
                                        if (it.length >= 100) it.take(100) else it
                                    },
                                    PartnerSettings.resId
                                )
                            )
                            // The tracked URL is the upload endpoint, cut to 100 characters.
                            analyticsEvent.track()
                            val exception = JsonSyntaxException(ex.message.toString())
                            exception.stackTrace = ex.stackTrace
                            exception.initCause(ex.cause)
                            l0.J(TAG, "Error occured", exception)
                            return@withContext Result.failure(ServerException(message = errorMessage, errorResponse = errorResponse, httpResponseCode = response.code()))
                        }
                    }

                    // displayData from a parsed upload error replaces the blocking error stored
                    // before the status check.
                    val displayData = errorResponse?.displayData
                    if (displayData != null) {
                        SettingsManager.setBlockingError(displayData)
                    } else if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    return@withContext Result.failure(ServerException(message = errorMessage, errorResponse = errorResponse, httpResponseCode = response.code()))
                }
            } catch (t: Throwable) {
                // A NoConnectivityException raised during the multipart upload is returned as-is.
                // Other throwables are wrapped in an IOException.
                if (t is NoConnectivityException) {
                    Result.failure(t)
                } else {
                    t.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }
}
