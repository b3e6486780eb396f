/*
 * Sends a compensation request for a customer issue and turns the Retrofit response into a
 * kotlin.Result. Every response first updates the auth token, the server time offset and the
 * blocking-error state. A failed response then has its error body parsed into ErrorResponse,
 * triggers code-specific session side effects and returns a ServerException. An error body that
 * cannot be parsed is reported through logContractBreach instead.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.customerissues.IssueResponseData
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException

/**
 * Repo call to compensate customer order
 *
 * @return kotlin.Result<kotlin.Any?>
 */
suspend fun OrderRefundRepo.compensateCustomerOrderResult(
    issueData: IssueResponseData
): kotlin.Result<Any?> {
    return try {
        val response = networkDataSource.compensateCustomerOrder(issueData)
        // The token and time offset are saved before the status check, so they are taken from
        // failed responses too.
        this@compensateCustomerOrderResult.saveAuthToken(response)
        this@compensateCustomerOrderResult.updateServerTimeOffset(response)

        val blockingError = this@compensateCustomerOrderResult.getBlockingErrorData()
        // A blocking error whose title is null or blank is stored as null. A displayData sent by
        // the server further down may overwrite it.
        SettingsManager.setBlockingError(
            blockingError?.takeUnless { it.title.isNullOrBlank() }
        )
        when {
            // An empty success body becomes Unit, so the success value is never null.
            response.isSuccessful -> kotlin.Result.success(response.body() ?: Unit)

            else -> {
                var errorMsg = this@compensateCustomerOrderResult.getErrorMessage()
                val errorBody = response.errorBody()
                val errorResponse = errorBody?.let {
                    try {
                        val gson = MerchantApp.MerchantAppInstance.getInstance2().gson
                        gson.fromJson<ErrorResponse>(it.charStream(), CompensationOptionsTypeToken().type)
                    } catch (e: JsonSyntaxException) {
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        logContractBreach(this@compensateCustomerOrderResult, response, e)
                        // This return leaves the whole function and skips the code handling below.
                        // The result keeps the default message.
                        return kotlin.Result.failure(ServerException(errorMsg, null, response.code()))
                    }
                }

                errorResponse?.message?.let { message -> errorMsg = message }
                // Code-specific handling only runs when the server sent an error body
                if (errorBody != null) {
                    // If the body parses to null, the code is null and the else branch runs, so
                    // only an HTTP 401 has an effect.
                    when (errorResponse?.code) {
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        715, 1020 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Any exception from cancelling is caught, so the failure result
                                // is still returned.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        else -> {
                            if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                        }
                    }
                }
                // apply returns the non-null displayData, so run executes only when errorResponse
                // or its displayData is null. A 401 can therefore trigger the sync both here and
                // above.
                errorResponse?.displayData?.apply {
                    SettingsManager.setBlockingError(this)
                } ?: run { if (response.code() == 401) SettingsManager.applyElsaVoSync(true) }

                kotlin.Result.failure(
                    ServerException(
                        errorMsg,
                        errorResponse,
                        response.code()
                    )
                )
            }
        }
    } catch (t: Throwable) {
        // NoConnectivityException is returned unchanged. Any other throwable is wrapped in an
        // IOException with the repo's generic message, keeping the original as its cause.
        when (t) {
            is NoConnectivityException -> kotlin.Result.failure(t)
            else -> {
                t.printStackTrace()
                kotlin.Result.failure(IOException(this@compensateCustomerOrderResult.getErrorMessage(), t))
            }
        }
    }
}

/**
 * The event tags hold the prefixed exception message cut to 85 characters, the request URL cut to
 * 100 characters (a 150-character URL keeps its first 100) and the res id.
 */
private fun logContractBreach(baseRepo: BaseRepo, response: Response<*>, e: JsonSyntaxException) {
    val response1 = "ErrorResponse: " + e.message?.take(85)
    val response2 = response.raw().request.url.toString()
    val eventSubCategory = arrayOf(
        response1,
        if (response2.length >= 100) response2.take(100) else response2,
        PartnerSettings.getResId()
    )
    AnalyticsEvent(
        eventName = "api_contract_breach_error",
        tags = eventSubCategory
    ).send()
    l0.J(baseRepo.TAG, "Error occured",
        JsonSyntaxException(e.message.toString())
            .apply {
                // The new exception carries only the message text, so the original stack trace and
                // cause are copied onto it.
                stackTrace = e.stackTrace
                initCause(e.cause)
            })
}
