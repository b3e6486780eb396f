/*
 * Uploads a document through supportApi and turns the HTTP outcome into a Result. The URL is split
 * into a base URI and a query map, and BaseRepo reads the time offset, auth token and
 * blocking-error data from every response before success is checked. Non-2xx responses go to
 * failedUpload, which parses the error body with Gson, runs session or preference side effects by
 * error code, and returns a ServerException failure. Thrown errors also become failures, with
 * connectivity errors kept as they are.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.queryParamsToMap
import com.application.services.partner.utils.uriWithoutQuery
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import okhttp3.RequestBody
import retrofit2.Response
import java.io.IOException

internal suspend fun SupportRepository.uploadDocumentSafeCall(
    repo: BaseRepo,
    url: String,
    body: RequestBody,
): Result<Any> {
    return try {
        // The query string is split off into a map, so supportApi receives the bare URI and the
        // parameters separately.
        val uri = url.parseUriSafe()
        val uriWithoutQuery = uri.uriWithoutQuery()
        val params = uri.queryParamsToMap()
        val response = supportApi.uploadDocument(uriWithoutQuery, params, body)

        // These run before the success check, so failed responses still update the time offset,
        // the token and the blocking error.
        BaseRepo.updateServerTimeOffset(response)
        BaseRepo.saveAuthToken(response)
        val errorData =
            BaseRepo.getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }

        SettingsManager.showBlockingError(errorData)

        if (response.isSuccessful) {
            // A successful response with no body, such as a 204, yields Unit instead of null.
            Result.success(value = response.body() ?: Unit)
        } else {
            response.failedUpload(repo)
        }
    } catch (e: Throwable) {
        // Connectivity errors pass through unwrapped, while anything else becomes an IOException
        // with the generic message and the original error as its cause.
        if (e is NoConnectivityException) Result.failure(e)
        else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}

private suspend inline fun Response<*>.failedUpload(repo: BaseRepo): Result<Any> {
    var errorResponse: ErrorResponse? = null
    // This stays the generic message unless the parsed body carries its own message.
    var errorMsg = BaseRepo.getErrorMessage()
    val error = errorBody()
    if (error != null) {
        try {
            val gson = MerchantApp.getGson()
            val type = object : TypeToken<ErrorResponse>() {}.type
            // An empty body parses to null, which leaves errorResponse null and sends the when
            // below to its else branch.
            errorResponse = gson.fromJson(error.charStream(), type)
            errorResponse?.message?.let { errorMsg = it }
            when (errorResponse?.code) {
                1008 -> {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }

                955, 950, 954 -> {
                    // For example, code 950 with displayData present passes isLogoutCall false,
                    // and that displayData is then shown as a blocking error below.
                    SettingsManager.applyElsaVoSync(isLogoutCall = errorResponse?.displayData == null)
                    // Reset the merchant network clients
                    try {
                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                    } catch (e: Exception) {
                        l0.J("MerchantLogger", "Error occured", e)
                    }
                }

                1020, 715 -> {
                    SettingsManager.stopSocketServiceFromApp()
                    ConfigManager.clearPreferences()
                }

                else -> {
                    // Unlisted codes, or a missing code, trigger the logout sync only when the
                    // HTTP status is 401.
                    if (code() == 401) SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
            }
            val errorData = errorResponse?.displayData
            if (errorData != null) {
                SettingsManager.showBlockingError(errorData)
            } else {
                if (code() == 401) SettingsManager.applyElsaVoSync(
                    isLogoutCall = true
                )
            }
        } catch (e: JsonSyntaxException) {
            // A malformed body skips the code handling, so only a 401 status still triggers the
            // logout sync.
            if (code() == 401) SettingsManager.applyElsaVoSync(isLogoutCall = true)

            // Tags are capped at 85 characters for the message and 100 for the URL, so a
            // 130-character URL keeps only its first 100.
            AnalyticsEvent(
                eventName = "api_contract_breach_error",
                tags = arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    raw().request.url.toString()
                        .let { if (it.length >= 100) it.take(100) else it },
                    PartnerSettings.getResId()
                )
            ).track()

            // Copy keeps the original stack trace and cause for the log
            val contractBreachException = JsonSyntaxException(e.message.toString())
            contractBreachException.stackTrace = e.stackTrace
            contractBreachException.initCause(e.cause)
            l0.J(repo.TAG, "Error occured", contractBreachException)
        }
    } else {
        if (code() == 401) SettingsManager.applyElsaVoSync(isLogoutCall = true)
    }
    // Every path ends in failure, and the exception carries errorMsg, the parsed body (which may
    // be null) and the HTTP status.
    return Result.failure(ServerException(errorMsg, errorResponse, code()))
}
