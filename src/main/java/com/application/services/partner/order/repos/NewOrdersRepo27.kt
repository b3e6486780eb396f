/*
 * Assigns a rider to an order and reports the outcome as a Result rather than throwing. Each
 * returned response first refreshes the server time offset, the auth token and the blocking error
 * in SettingsManager. A successful body then becomes a success, while an error body is parsed with
 * Gson and its code triggers session actions. Parse failures raise an analytics event, and thrown
 * errors other than NoConnectivityException become IOExceptions with the repository's default
 * message.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.deliverystaff.request.AssignOrderRequest
import com.application.services.partner.data.model.order.OrderItem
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

suspend fun assignRiderSafely(
    repository: BaseRepo,
    repo: NewOrdersRepo,
    orderItem: OrderItem,
    params: Map<String, Any>
): Result<OrderStatusUpdateResponse> {
    return try {
        // A missing key_rider_id gives a null rider id, while a non-String value throws and ends
        // in the outer catch as an IOException failure.
        val request = AssignOrderRequest(
            orderItem.id,
            params["key_rider_id"] as String?
        )
        val response = repo.networkDataSource.assignRider(request)
        // These run before the status check, so failed responses apply them as well.
        repository.updateServerTimeOffset(response)
        repository.saveAuthToken(response)

        val errorDisplayData = repository.getBlockingErrorData()
        // A null or blank title clears the stored blocking error; otherwise the repository's data
        // is stored, and the error body's displayData may overwrite it below.
        if (errorDisplayData?.title.isNullOrBlank()) {
            SettingsManager.setBlockingError(null)
        } else {
            SettingsManager.setBlockingError(errorDisplayData)
        }

        if (response.isSuccessful) {
            val data = response.body() ?: Unit as OrderStatusUpdateResponse
            Result.success(data)
        } else {
            var message = repository.getErrorMessage()
            var errorBody: ErrorResponse? = null
            var jsonSyntaxException: JsonSyntaxException? = null
            try {
                // A missing error body skips this block and leaves errorBody null; malformed JSON
                // throws JsonSyntaxException, which the catch below handles.
                response.errorBody()?.charStream()?.let { reader ->
                    errorBody =
                        MerchantApp.getInstance().gson.fromJson(reader, object : TypeToken<ErrorResponse>() {}.type)
                    message = errorBody?.message ?: message
                    when (errorBody?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        955,
                        950,
                        954 -> {
                            // Passes true only when the error body carries no displayData.
                            SettingsManager.applyElsaVoSync(errorBody?.displayData == null)

                            try {
                                // Cancels queued and running calls on both shared clients; a
                                // failure here goes to l0.J so the remaining handling still runs.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J(
                                    "MerchantLogger",
                                    "Error occured",
                                    e
                                )
                            }
                        }
                        1020,
                        715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else -> {
                            // An unlisted code with status 401 calls applyElsaVoSync(true) here,
                            // and again below when displayData is null.
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                }
                // A missing error body or one without display data falls back to the 401 check
                val displayData = errorBody?.displayData
                if (displayData != null) {
                    SettingsManager.setBlockingError(displayData)
                } else if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                jsonSyntaxException = e
            }

            // Runs only after a parse failure; errorBody then stays null, so the ServerException
            // below carries no body.
            jsonSyntaxException?.let { exception ->
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                val errorDetails = "ErrorResponse: ${exception.message?.take(85)}"
                // Records the request URL, not the response body, cut to 100 characters, so a
                // 140-character URL keeps only its first 100.
                val rawResponse = response.raw().request.url.toString().let { body ->
                    if (body.length >= 100) body.take(100) else body
                }
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(errorDetails, rawResponse, PartnerSettings.getResId())
                ).send()
                val newJsonSyntaxException =
                    JsonSyntaxException(exception.message.toString()).apply {
                        stackTrace = exception.stackTrace
                        initCause(exception.cause)
                    }
                l0.J(
                    repository.TAG,
                    "Error occured",
                    newJsonSyntaxException
                )
            }

            Result.failure(ServerException(message, errorBody, response.code()))
        }
    } catch (e: Throwable) {
        // NoConnectivityException is returned as is; any other throwable, including one raised in
        // the error handling above, is wrapped in an IOException with the default message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(repository.getErrorMessage(), e))
        }
    }
}
