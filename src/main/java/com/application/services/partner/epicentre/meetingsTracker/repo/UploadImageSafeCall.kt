/*
 * Uploads one multipart photo through the meetings repo's API and returns the outcome as a Result
 * of String instead of throwing. Each response is first handed to BaseRepo.updateServerTimeOffset
 * and saveAuthToken, and any titled blocking error is published before the status is checked. A
 * successful call returns the body. An error body is parsed with Gson through
 * UploadDocumentErrorType, and certain error codes set off session, network or preference handling
 * before a ServerException failure is returned. NoConnectivityException is returned as is, other
 * throwables become IOException failures, and coroutine cancellation is rethrown.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MultipartBody

/**
 * Uploads a single [photo] and wraps the outcome in a [Result], mapping API
 * error codes to session, config and analytics handling.
 */
internal suspend fun uploadImageSafeCall(baseRepo: BaseRepo, repo: AddMeetingsRepo, photo: MultipartBody.Part): Result<String> {
    return try {
        val uploadPhotoRequest = repo.api.uploadPhoto(photo)
        BaseRepo.updateServerTimeOffset(uploadPhotoRequest)
        BaseRepo.saveAuthToken(uploadPhotoRequest)
        val data: ErrorDisplayData? = BaseRepo.getBlockingErrorData()
        // A blocking error with a null or blank title becomes null, so setBlockingError receives
        // null rather than an untitled error.
        var blockingError: ErrorDisplayData? = data?.takeIf { !it.title.isNullOrBlank() }
        ApiErrorHandler.setBlockingError(blockingError)

        when {
            uploadPhotoRequest.isSuccessful -> {
                // A null body falls back to Unit, which fails the String cast and ends up as an IOException failure
                return Result.success(uploadPhotoRequest.body() ?: Unit as String)
            }

            else -> {
                // Starts from the generic BaseRepo message and is replaced only when the parsed
                // body carries its own message.
                var errorMsg: String? = BaseRepo.getErrorMessage()
                var errorResponse: ErrorResponse? = null
                val errorBody = uploadPhotoRequest.errorBody()
                try {
                    if (errorBody != null) {
                        val gson: Gson = MerchantApp.getInstance().getGson()
                        // The charStream is parsed directly, so a body that is not valid JSON
                        // raises JsonSyntaxException, which is handled by the dedicated catch
                        // below.
                        errorResponse = gson.fromJson(
                            errorBody.charStream(),
                            UploadDocumentErrorType().type
                        )
                        if (errorResponse?.message != null) {
                            errorResponse.message?.let { errorMsg = it }
                        }
                        if (errorResponse?.code == 1008) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        } else if (errorResponse?.code == 955 || errorResponse?.code == 950 || errorResponse?.code == 954) {
                            // Passes true only when the error carries no displayData, so for these
                            // codes a server-provided display can take precedence.
                            ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                            try {
                                // Cancels every queued and running call on both clients; any
                                // exception here is caught so it cannot replace the
                                // ServerException result.
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        } else if (errorResponse?.code == 1020 || errorResponse?.code == 715) {
                            ApiErrorHandler.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        } else if (uploadPhotoRequest.code() == 401 && errorResponse?.displayData != null) {
                            ApiErrorHandler.applyElsaVoSync(true)
                        }
                    }

                    // Server displayData overrides the blocking error set earlier from BaseRepo;
                    // without it, a plain 401 still calls applyElsaVoSync(true).
                    errorResponse?.displayData?.let { DisplayData ->
                        ApiErrorHandler.setBlockingError(DisplayData)
                    } ?: run {
                        if (uploadPhotoRequest.code() == 401) {
                            ApiErrorHandler.applyElsaVoSync(true)

                        }
                    }
                } catch (e: JsonSyntaxException) {
                    if (uploadPhotoRequest.code() == 401) {
                        ApiErrorHandler.applyElsaVoSync(true)

                    }
                    // Message and URL are cut to 85 and 100 characters so each analytics field
                    // stays bounded.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            uploadPhotoRequest.raw().request.url.toString().take(100),
                            PartnerSettings.getResId()
                        )
                    ).track()
                    l0.J(
                        baseRepo.TAG,
                        "Error occured",
                        JsonSyntaxException(e.message.toString()).apply {
                            // The rebuilt exception keeps the original stack trace and cause, so
                            // the failure still points to where parsing failed.
                            stackTrace = e.stackTrace
                            initCause(e.cause)
                        })

                    // Even with an unparseable body, the result is a ServerException with the HTTP
                    // status code and the errorResponse, which is null here.
                    return Result.failure(
                        ServerException(
                            errorMsg.orEmpty(),
                            errorResponse,
                            uploadPhotoRequest.code()
                        )
                    )
                } catch (th: Throwable) {
                    // Throwables from parsing or the handlers are caught inside the error branch,
                    // so they return a failure instead of reaching the outer catch.
                    return if (th is NoConnectivityException) {
                        Result.failure(th)
                    } else {
                        th.printStackTrace()
                        Result.failure(IOException(BaseRepo.getErrorMessage(), th))
                    }

                }

                // Reached after successful parsing or an absent error body; the HTTP status
                // travels with the server message.
                return Result.failure(ServerException(errorMsg.orEmpty(), errorResponse, uploadPhotoRequest.code()))
            }
        }
    } catch (th: Throwable) {
        // Cancellation must propagate so the calling coroutine stops instead of getting a failed
        // Result.
        if (th is CancellationException) throw th
        return if (th is NoConnectivityException) {
            Result.failure(th)
        } else {
            th.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), th))
        }
    }
}
