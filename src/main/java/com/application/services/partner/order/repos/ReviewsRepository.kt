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
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Uploads order proof images and turns every outcome, including transport errors, into a Result
 * instead of throwing.
 */
class ReviewsRepository(private val reviewsApi: ReviewsAPI) {

    /**
     * Returns the response body on success, or Unit when the body is null, so a successful Result
     * is never empty.
     */
    suspend fun uploadProofImage(baseRepository: BaseRepo, imagePart: MultipartBody.Part,
                                 orderId: RequestBody, resId: RequestBody): Result<Any> {
        try {
            val response =  reviewsApi.uploadImageProof(imagePart,orderId,resId)
            // Server time, auth token and blocking error are refreshed from every response,
            // successful or not.
            baseRepository.run {
                updateServerTimeOffset(response)
                saveAuthToken(response)
                // a blocking error without a message is not shown
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf { !it.message.isNullOrBlank() })
            }
            response.apply {
                if (isSuccessful) {
                    return Result.success( body() ?: Unit)
                } else {

                    var errorObj: ErrorResponse? = null

                    // Starts from the repository's generic message and is replaced only when the
                    // error body carries a non-null message.
                    var msg: String = baseRepository.getErrorMessage()
                    try {
                        val errorBody = this.errorBody()
                        var blockingErrorSet = false
                        if (errorBody != null) {
                            // A malformed error body raises JsonSyntaxException here, which skips
                            // the code handling below and falls to the catch.
                            errorObj = MerchantApp.getGson().fromJson(errorBody.charStream(),
                                object : TypeToken<ErrorResponse?>() {}.type) as ErrorResponse?
                            if (errorObj != null && errorObj.message != null) {
                                msg = errorObj.message
                            }
                            // Codes are taken from the parsed error body, not the HTTP status;
                            // only the else branch looks at the HTTP status.
                            when (errorObj?.code) {
                                1008 -> {
                                    SettingsManager.run {
                                        applyElsaVoSync(true)
                                    }
                                }
                                955, 950, 954 -> {
                                    SettingsManager.applyElsaVoSync(isOnlineSafe = (errorObj?.displayData == null))
                                    // Failures while touching the network clients are logged and
                                    // swallowed so the failure Result is still returned.
                                    try {
                                        NetworkClientFactory.getPinningClient(
                                            "Zomato-Android-Merchant"
                                        ).run {
                                            a.a()
                                        }
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant"
                                        ).run {
                                            a.a()
                                        }
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                1020, 715 -> {
                                    MerchantApp.run {
                                        SettingsManager.stopSocketServiceFromApp(SettingsManager)
                                        ConfigManager.clearPreferences()
                                    }
                                }
                                else -> {
                                    if (code() == 401)
                                        SettingsManager.applyElsaVoSync(true)
                                }
                            }
                            // Display data from the server overrides any blocking error set
                            // earlier from the response.
                            val blockingErrorData = errorObj?.displayData
                            if (blockingErrorData != null) {
                                SettingsManager.setBlockingError(blockingErrorData)
                                blockingErrorSet = true
                            }
                        }
                        // A 401 with no display data triggers the sync call even when the error
                        // body was empty.
                        if (!blockingErrorSet && code() == 401)
                            SettingsManager.applyElsaVoSync(true)
                    } catch (e: JsonSyntaxException) {
                        if (code() == 401)
                            SettingsManager.applyElsaVoSync(true)
                        // Reports the unparseable error with the message cut to 85 characters and
                        // the request URL cut to 100.
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf<String>(
                                "ErrorResponse: " + e.message?.take(85),
                                this.raw().request.url.b().takeIf { it.length >= 100 }?.take(100) ?: this.raw().request.url.b(),
                                PartnerSettings.getResId()
                            )
                        ).track()
                        // Rebuilt with the same message, stack trace and cause before being
                        // logged.
                        val error = JsonSyntaxException(e.message.toString())
                        error.stackTrace = e.stackTrace
                        error.initCause(e.cause)
                        l0.J(baseRepository.TAG, "Error occured", error)
                    }
                    // Reached after both parsed and unparseable error bodies; errorObj stays null
                    // in the latter case.
                    return Result.failure(ServerException(msg,errorObj,code()))
                }
            }
        } catch (ex: Throwable) {
            // Connectivity failures pass through unwrapped so callers can tell them apart from
            // other errors.
            if(ex is NoConnectivityException)
                return Result.failure(ex)
            ex.printStackTrace()
            // Any other throwable is wrapped in an IOException carrying the generic message, with
            // the original as cause.
            return Result.failure(IOException(baseRepository.getErrorMessage(),ex))
        }
    }






}
