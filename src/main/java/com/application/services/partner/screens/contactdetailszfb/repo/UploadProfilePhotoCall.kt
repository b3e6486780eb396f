/*
 * Uploads a multipart profile photo through the contact-details repo's api and turns the outcome
 * into a Result instead of throwing. Every response, success or not, first updates the base repo's
 * server time offset and auth token, then the repo's blocking-error data is copied into
 * SettingsManager. An error body is parsed with Gson into an ErrorResponse, whose code and
 * displayData drive settings side effects before a ServerException is returned. Cancellation is
 * rethrown, NoConnectivityException is returned unwrapped, and any other throwable becomes an
 * IOException.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.contactdetailszfb.data.UploadProfilePhotoResponse
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import okhttp3.MultipartBody
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun uploadProfilePhotoCall(
    repository: BaseRepo,
    repo: ManageContactDetailsRepo,
    body: MultipartBody.Part
): Result<UploadProfilePhotoResponse> {
    return try {
        // apply keeps the response as the value while both repository hooks receive it, before
        // success is checked.
        val response = repo.api.uploadProfilePhoto(body).apply {
            repository.updateServerTimeOffset(this)
            repository.saveAuthToken(this)
        }
        
        val blockingError = repository.getBlockingErrorData()
        // A null blockingError or one with a blank title clears the stored blocking error.
        if(blockingError?.title.isNullOrBlank()) {
            SettingsManager.setBlockingError(null)
        } else {
            SettingsManager.setBlockingError(blockingError)
        }

        if (response.isSuccessful) {
            // A missing body fails this cast and ends up as an IOException below
            Result.success(response.body() ?: (Unit as UploadProfilePhotoResponse))
        } else {
            var shownErr = false
            // Stays the generic message unless the error body parses and carries its own message.
            var errMsg = repository.getErrorMessage()
            var errResp: ErrorResponse? = null

            try {
                // With no error body this block is skipped, errResp stays null and only the 401
                // check below runs.
                response.errorBody()?.let { errorBody ->
                    errResp = MerchantApp.getInstance().getGson()
                        .fromJson(errorBody.charStream(), ErrorResponseTypeToken().getType())

                    errResp?.message?.let { errMsg = it }

                    // Example: code 1008 always passes true to applyElsaVoSync, while 950, 954 and
                    // 955 pass true only when displayData is null.
                    when (errResp?.code) {
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        1008 -> SettingsManager.applyElsaVoSync(true)
                        950, 954, 955 -> {
                            SettingsManager.applyElsaVoSync(errResp?.displayData == null)
                            // cancel calls pending on the shared network clients
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }
                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    // displayData replaces the blocking error set earlier and marks the error as
                    // shown, which skips the later 401 check.
                    errResp?.displayData?.let { displayData ->
                        SettingsManager.setBlockingError(displayData)
                        shownErr = true
                    }
                }
                // Reached after a successful parse or with no error body; a 401 status without
                // displayData calls applyElsaVoSync(true).
                if(!shownErr) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    } 
                }
            } catch (e: JsonSyntaxException) {
                // fromJson threw, so errResp stays null and errMsg keeps the generic message.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                
                // The exception message is cut to 85 characters and the request URL to 100 before
                // the event is sent.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().let { if(it.length >=100) it.take(100) else it },
                        PartnerSettings.resId
                    )
                ).send()
                // The rebuilt exception keeps the original stack trace and cause; a null message
                // becomes the text "null".
                l0.J(repository.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }
            
            // Carries the chosen message, the parsed error (null if parsing failed or there was no
            // body) and the HTTP status.
            Result.failure(ServerException(
                errMsg,
                errResp,
                response.code()
            ))
        }
    } catch (e: Throwable) {
        // Rethrown because the Throwable catch would otherwise swallow coroutine cancellation.
        if (e is CancellationException) throw e
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            // Every other non-cancellation throwable is wrapped with the repository's generic
            // message and kept as the cause.
            Result.failure(IOException(repository.getErrorMessage(), e))
        }
    }
}
