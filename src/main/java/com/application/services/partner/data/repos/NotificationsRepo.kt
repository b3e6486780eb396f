/*
 * Wraps four notification endpoints of NotificationsAPI and turns each HTTP response into a Kotlin
 * Result instead of throwing. Each request method runs on the repo's dispatcher and passes the raw
 * response to BaseRepo for the server time offset and auth token. It then refreshes the shared
 * blocking error in SettingsManager and either returns the body or parses the error body as
 * ErrorResponse with the app's Gson. Some server error codes trigger app-wide side effects through
 * SettingsManager, ConfigManager and the network clients' dispatchers. The three short methods at
 * the end only forward to the request methods with reshaped arguments.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.notificationsubscription.CommunicationPreferenceResponse
import com.application.services.partner.data.model.notificationsubscription.NotificationResponseData
import com.application.services.partner.data.model.notificationsubscription.NotificationSubscriptionResponse
import com.application.services.partner.data.model.notificationsubscription.PreferenceUpdatePreference
import com.application.services.partner.data.model.notificationsubscription.PreferenceUpdateRequest
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.NotificationsAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher argument, Dispatchers.Default unless a caller supplies another, goes to BaseRepo,
 * and every request below runs inside withContext(dispatcher). The four request methods share one
 * response-handling sequence, so a change to error handling has to be made in all four.
 */
class NotificationsRepo(
    val notificationsAPI: NotificationsAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseRepo(coroutineDispatcher) {

    /**
     * Returns the subscription list, or a failure carrying a ServerException for an HTTP error,
     * the NoConnectivityException itself when offline, or an IOException for anything else thrown.
     */
    suspend fun fetchNotificationSubscriptions() : Result<NotificationSubscriptionResponse> = withContext(dispatcher) {
        // The outer try covers the API call and all the handling after it, so any throw ends in
        // the catch at the bottom and comes back as Result.failure, never as a thrown exception.
        return@withContext try {
            val response = notificationsAPI.fetchNotificationSubscriptions()
            // Both BaseRepo calls run before isSuccessful is checked, so error responses also
            // reach them.
            super.updateServerTimeOffset(response)
            super.saveAuthToken(response)
            // Only blocking error data with a title is shown
            val blockingErrorData = super<BaseRepo>.getBlockingErrorData()
            // This runs on every response, so a stored blocking error with a null or blank title
            // is cleared before the status is looked at. A failed response may set it again from
            // displayData further down.
            SettingsManager.setBlockingError(if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData)
            if (response.isSuccessful) {
                return@withContext Result.success(response.body() ?: Unit as NotificationSubscriptionResponse)
            } else {
                // Starts from the repo's default errorMessage and is replaced only when the parsed
                // ErrorResponse has a non-null message.
                var errorMessage: String = this@NotificationsRepo.errorMessage
                var errorResponse: ErrorResponse? = null
                // Records whether the error body supplied displayData, so the 401 fallback after
                // the try can skip applyElsaVoSync when a blocking error has just been set.
                var displayDataSet = false
                try {
                    val errorBody = response.errorBody()
                    // With no error body nothing is parsed: errorResponse stays null, the default
                    // message is used, and only the 401 check after the try can still act.
                    if (errorBody != null) {
                        // Parses the body as a stream with the application's Gson. A malformed
                        // body throws JsonSyntaxException, which goes to the catch below, not to
                        // the outer Throwable handler.
                        errorResponse = MerchantApp
                            .getInstance()
                            .gson
                            .fromJson<ErrorResponse>(
                                errorBody.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                        errorResponse?.message?.let {
                            errorMessage = it
                        }
                        // Server error codes that need handling on the client
                        when (errorResponse?.code) {
                            // 1008 always calls applyElsaVoSync(true), whatever the HTTP status.
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            955,
                            950,
                            954 -> {
                                // The flag is true only when the body has no displayData. For
                                // example, 954 with displayData gives applyElsaVoSync(false), then
                                // sets that displayData as the blocking error below.
                                SettingsManager.applyElsaVoSync(null == errorResponse?.displayData)
                                try {
                                    // Cancels every queued and running call on both named clients.
                                    // Both calls share one try, so if the first throws, the second
                                    // client is not cancelled. The exception is passed to l0.J and
                                    // the method still returns its failure.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (ex: Exception) {
                                    l0.J("MerchantLogger", "Error occured", ex)
                                }
                            }
                            1020,
                            715 -> {
                                // For 1020 and 715 the socket service is stopped and ConfigManager
                                // preferences are cleared. applyElsaVoSync is not called here,
                                // though the 401 check after the try still can be.
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                // Unlisted codes, including a null code, call
                                // applyElsaVoSync(true) only on HTTP 401.
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        // Any displayData replaces the blocking error set from BaseRepo above,
                        // whatever the code.
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                            displayDataSet = true
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // On a malformed body the code-based handling never ran, so HTTP 401 is the
                    // only case that calls applyElsaVoSync here.
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    // The analytics fields are trimmed: the parser message to 85 characters and
                    // the request URL to 100. A null message gives the text "ErrorResponse: null".
                    val shortExceptionMessage = "ErrorResponse: ${e.message?.take(85)}"
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf<String>(
                            shortExceptionMessage,
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.resId
                        )
                    ).send()
                    // A fresh JsonSyntaxException with the same message, stack trace and cause as
                    // e is passed to l0.J. initCause succeeds because the new exception was built
                    // from a message only, and a null message becomes the string "null".
                    val ex = JsonSyntaxException(e.message.toString())
                    ex.stackTrace = e.stackTrace
                    ex.initCause(e.cause)
                    l0.J(TAG, "Error occured", ex)
                    // This returns early, so the 401 check below is skipped. errorResponse is
                    // still null here, since fromJson threw before assigning it.
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
                // Example: HTTP 401 with error code 1008 and no displayData calls
                // applyElsaVoSync(true) twice, once at the code branch and once here. The same 401
                // with displayData skips this call.
                if (!displayDataSet && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The failure carries the server's message (or the default), the parsed
                // ErrorResponse (possibly null) and the HTTP status code.
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            // This also catches anything thrown by the side-effect calls above, not only network
            // failures.
            when(e) {
                is NoConnectivityException -> {
                    // NoConnectivityException is returned unchanged so callers can tell an offline
                    // device apart from other failures.
                    Result.failure(e)
                }
                else -> {
                    e.printStackTrace()
                    // Here errorMessage is the repo's default, not the local from the error
                    // branch, and the original throwable is kept as the cause.
                    Result.failure(IOException(errorMessage, e))
                }
            }
        }
    }

    /**
     * Same response handling as fetchNotificationSubscriptions, returning the full communication
     * preference data on success.
     */
    suspend fun getAllNotificationPreferences() : Result<CommunicationPreferenceResponse> = withContext(dispatcher) {
        return@withContext try {
            val response = notificationsAPI.getAllNotificationPreferences()
            super.updateServerTimeOffset(response)
            super.saveAuthToken(response)
            // Only blocking error data with a title is shown
            val blockingErrorData = super<BaseRepo>.getBlockingErrorData()
            // Clears the blocking error when BaseRepo's stored data has no usable title, before
            // the status decides the rest.
            SettingsManager.setBlockingError(if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData)
            if (response.isSuccessful) {
                // A 2xx response returns its parsed body as the success value.
                return@withContext Result.success(response.body() ?: Unit as CommunicationPreferenceResponse)
            } else {
                var errorMessage: String = this@NotificationsRepo.errorMessage
                var errorResponse: ErrorResponse? = null
                var displayDataSet = false
                try {
                    // From here on, a non-2xx response follows the same path as the subscription
                    // fetch: parse, act on the code, then apply the 401 fallback.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        errorResponse = MerchantApp
                            .getInstance()
                            .gson
                            .fromJson<ErrorResponse>(
                                errorBody.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                        errorResponse?.message?.let {
                            errorMessage = it
                        }
                        // Server error codes that need handling on the client
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            955,
                            950,
                            954 -> {
                                // Codes 955, 950 and 954 all cancel both clients' calls, and the
                                // flag passed is whether displayData is absent.
                                SettingsManager.applyElsaVoSync(null == errorResponse?.displayData)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (ex: Exception) {
                                    l0.J("MerchantLogger", "Error occured", ex)
                                }
                            }
                            1020,
                            715 -> {
                                // Stopping the socket service comes before clearing ConfigManager
                                // preferences.
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                            displayDataSet = true
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // Only an HTTP 401 triggers applyElsaVoSync when the error body cannot be
                    // parsed.
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    val shortExceptionMessage = "ErrorResponse: ${e.message?.take(85)}"
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf<String>(
                            shortExceptionMessage,
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.resId
                        )
                    ).send()
                    val ex = JsonSyntaxException(e.message.toString())
                    ex.stackTrace = e.stackTrace
                    ex.initCause(e.cause)
                    l0.J(TAG, "Error occured", ex)
                    // The early return keeps the failure on the default message, because parsing
                    // never finished.
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
                // Falls back to applyElsaVoSync(true) for a 401 that set no displayData.
                if (!displayDataSet && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            when(e) {
                is NoConnectivityException -> {
                    Result.failure(e)
                }
                else -> {
                    // The stack trace is printed before wrapping, so the failure Result and the
                    // log describe the same throwable.
                    e.printStackTrace()
                    Result.failure(IOException(errorMessage, e))
                }
            }
        }
    }

    /**
     * Sends one preference change and returns the server's BaseResponse. Despite the parameter
     * names, preferenceKey becomes the request's useCase and preferenceValue becomes the entry
     * key.
     */
    suspend fun updateNotificationPreference(preferenceValue: String,
                                             preferenceKey:String, status: Boolean) : Result<BaseResponse> = withContext(dispatcher) {
        return@withContext try {
            // Example: ("sms", "orders", true) builds useCase "orders" with one preference whose
            // key is "sms" and value is the string "true". false gives "false".
            val request = PreferenceUpdateRequest(
                useCase = preferenceKey,
                preferences = listOf(
                    PreferenceUpdatePreference(
                      key = preferenceValue,
                      value = status.toString()
                    )
                )
            )
            // The request is built before the try's network call, so building it is also covered
            // by the outer catch.
            val response = notificationsAPI.updateNotificationPreference(request)
            super.updateServerTimeOffset(response)
            super.saveAuthToken(response)
            // Only blocking error data with a title is shown
            val blockingErrorData = super<BaseRepo>.getBlockingErrorData()
            // The blocking-error refresh happens for the update as for the fetches.
            SettingsManager.setBlockingError(if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData)
            if (response.isSuccessful) {
                // A successful update returns its body.
                return@withContext Result.success(response.body() ?: Unit as BaseResponse)
            } else {
                var errorMessage: String = this@NotificationsRepo.errorMessage
                var errorResponse: ErrorResponse? = null
                var displayDataSet = false
                try {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // Update failures are parsed and handled by code exactly as in the fetch
                        // methods.
                        errorResponse = MerchantApp
                            .getInstance()
                            .gson
                            .fromJson<ErrorResponse>(
                                errorBody.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                        errorResponse?.message?.let {
                            errorMessage = it
                        }
                        // Server error codes that need handling on the client
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            955,
                            950,
                            954 -> {
                                // An update rejected with one of these codes also cancels all
                                // outstanding calls on both clients.
                                SettingsManager.applyElsaVoSync(null == errorResponse?.displayData)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (ex: Exception) {
                                    l0.J("MerchantLogger", "Error occured", ex)
                                }
                            }
                            1020,
                            715 -> {
                                // An update failing with 1020 or 715 clears ConfigManager
                                // preferences as well as stopping the socket service.
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                            displayDataSet = true
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // Same 401 handling when the error body is not valid JSON.
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    val shortExceptionMessage = "ErrorResponse: ${e.message?.take(85)}"
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf<String>(
                            shortExceptionMessage,
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.resId
                        )
                    ).send()
                    val ex = JsonSyntaxException(e.message.toString())
                    ex.stackTrace = e.stackTrace
                    ex.initCause(e.cause)
                    l0.J(TAG, "Error occured", ex)
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
                // The 401 fallback uses the flag set only when displayData was present.
                if (!displayDataSet && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            when(e) {
                is NoConnectivityException -> {
                    Result.failure(e)
                }
                else -> {
                    e.printStackTrace()
                    // Non-connectivity throwables become an IOException with the repo's default
                    // message.
                    Result.failure(IOException(errorMessage, e))
                }
            }
        }
    }

    /**
     * The query map is sent as given, without checks here, and a success returns
     * NotificationResponseData. updateSubscription below forwards to this method.
     */
    suspend fun updateNotificationStatus(queryMap: Map<String, String>) : Result<NotificationResponseData> = withContext(dispatcher) {
        return@withContext try {
            val response = notificationsAPI.updateNotificationStatus(queryMap)
            super.updateServerTimeOffset(response)
            super.saveAuthToken(response)
            // Only blocking error data with a title is shown
            val blockingErrorData = super<BaseRepo>.getBlockingErrorData()
            // Each status update also refreshes the blocking error from BaseRepo.
            SettingsManager.setBlockingError(if (blockingErrorData?.title.isNullOrBlank()) null else blockingErrorData)
            if (response.isSuccessful) {
                // A 2xx status update returns its body.
                return@withContext Result.success(response.body() ?: Unit as NotificationResponseData)
            } else {
                var errorMessage: String = this@NotificationsRepo.errorMessage
                var errorResponse: ErrorResponse? = null
                var displayDataSet = false
                try {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // The error body of a failed status update goes through the same parse and
                        // code handling.
                        errorResponse = MerchantApp
                            .getInstance()
                            .gson
                            .fromJson<ErrorResponse>(
                                errorBody.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type
                            )
                        errorResponse?.message?.let {
                            errorMessage = it
                        }
                        // Server error codes that need handling on the client
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            955,
                            950,
                            954 -> {
                                // True only when the server sent no displayData with this code.
                                SettingsManager.applyElsaVoSync(null == errorResponse?.displayData)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (ex: Exception) {
                                    l0.J("MerchantLogger", "Error occured", ex)
                                }
                            }
                            1020,
                            715 -> {
                                // 1020 and 715 stop the socket service and clear preferences for
                                // status updates as well.
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                            displayDataSet = true
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // When the error body cannot be parsed, HTTP 401 alone decides whether
                    // applyElsaVoSync is called.
                    if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    val shortExceptionMessage = "ErrorResponse: ${e.message?.take(85)}"
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf<String>(
                            shortExceptionMessage,
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.resId
                        )
                    ).send()
                    val ex = JsonSyntaxException(e.message.toString())
                    ex.stackTrace = e.stackTrace
                    ex.initCause(e.cause)
                    l0.J(TAG, "Error occured", ex)
                    // This failure skips the 401 fallback below, because it returns first.
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
                // Reached only when the body was parsed or absent.
                if (!displayDataSet && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (e: Throwable) {
            when(e) {
                is NoConnectivityException -> {
                    // Passes offline failures through unchanged.
                    Result.failure(e)
                }
                else -> {
                    e.printStackTrace()
                    // Every other throwable is wrapped with the default message and the original
                    // as its cause.
                    Result.failure(IOException(errorMessage, e))
                }
            }
        }
    }

    /** The preferences fetch under the name the settings screen's loader uses. */
    suspend fun fetchNotificationPreferences(): Result<CommunicationPreferenceResponse> = getAllNotificationPreferences()

    /** A subscription change (id, subscription_status, value) sent as the status update query. */
    suspend fun updateSubscription(queryMap: Map<String, String>): Result<NotificationResponseData> =
        updateNotificationStatus(queryMap)

    /** A preference toggle: entry [id] set to [status] under the update type [reply]. */
    suspend fun updateStatus(id: String, reply: String?, status: Boolean): Result<BaseResponse> =
        updateNotificationPreference(id, reply.orEmpty(), status)
}
