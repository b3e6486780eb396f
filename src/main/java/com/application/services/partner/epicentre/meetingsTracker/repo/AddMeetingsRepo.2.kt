package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsApiResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.u0
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.p
import retrofit2.Response

/**
 * Meetings screen data source. The first call does its own error-body handling, and the rest go
 * through the shared safeApiCall.
 */
class AddMeetingsRepo(
    private val api: AddMeetingsAPI,
    dispatcher: CoroutineDispatcher = u0.b
) : BaseRepo(dispatcher) {

    suspend fun getAddMeetingsData(): Result<AddMeetingsApiResponse> = withContext(dispatcher) {
        try {
            val response: Response<AddMeetingsApiResponse> = api.getAddMeetingsData()

            // These run before the success check, so server time, token and blocking-error state
            // are updated for failed responses too.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            SettingsManager.setBlockingError(blockingErrorData?.takeIf { it.title.isNullOrBlank().not() })

            if (response.isSuccessful) {
                // an empty body only passes for Unit-typed responses
                Result.success(response.body() ?: Unit as AddMeetingsApiResponse)
            } else {
                var errorResponse: ErrorResponse? = null
                // Starts from the inherited default message and is replaced only when the error
                // body carries a non-null message.
                var errorMessage = errorMessage
                try {
                    response.errorBody()?.let {
                        errorResponse = MerchantApp.instance.gson.fromJson(
                            it.charStream(),
                            object : TypeToken<ErrorResponse?>() {}.type
                        )
                        if (errorResponse != null && errorResponse?.message != null) {
                            errorMessage = errorResponse!!.message!!
                        }
                        // A parsed code decides the session side effects. The 401 check in the
                        // else branch covers only codes not listed here.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                // A failure while clearing the clients is only logged, so the
                                // ServerException below is still returned.
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").proxy.clearTwistMessage()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").proxy
                                        .clearTwistMessage()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> if (response.code() == 401) SettingsManager.applyElsaVoSync(
                                true
                            )
                        }
                        // Server display data overrides the blocking error set before the success
                        // check.
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        }
                    } ?: run {
                        // With no error body to parse, a 401 status still triggers the same sync
                        // call.
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }
                } catch (jse: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${jse.message?.take(85)}",
                            response.raw().a.a.b().let {
                                // Caps the logged value at 100 characters, so a 250-character
                                // value is sent as its first 100.
                                if (it.length >= 100) it.take(100) else it
                            },
                            PartnerSettings.resId
                        )
                    ).push()
                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(jse.message.toString()).apply {
                            stackTrace = jse.stackTrace
                            initCause(jse.cause)
                        }
                    )
                }
                Result.failure(ServerException(errorMessage, errorResponse, response.code()))
            }
        } catch (noInternet: NoConnectivityException) {
            Result.failure(noInternet)
        } catch (other: Throwable) {
            other.printStackTrace()
            Result.failure(IOException(errorMessage, other))
        }
    }

    /**
     * Result wrapping and error mapping here come from safeApiCall in BaseRepo, not from the
     * handling above.
     */
    suspend fun getDocUploadPreSignedUrl(fileName: String, fileType: String)
    : Result<DocUploadPreSignedUrlResponse> = safeApiCall {
        api.getDocUploadPreSignedUrl(fileName, fileType)
    }

    suspend fun uploadDocument(fileName: String, requestBodyImage: p)
    : Result<Any> = safeApiCall {
        api.uploadDocument(fileName, requestBodyImage)
    }

    suspend fun uploadForm(formObject: LinkedHashMap<String, Any>)
    : Result<Any> = safeApiCall {
        api.uploadForm(formObject)
    }

    suspend fun uploadImage(takeImageFile: MultipartBody.b)
    : Result<String> = safeApiCall {
        api.uploadImage(takeImageFile)
    }

}
