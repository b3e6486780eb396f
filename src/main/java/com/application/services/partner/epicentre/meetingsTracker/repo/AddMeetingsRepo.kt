/*
 * Wraps the meetings-tracker API calls in Result values, turning HTTP errors, lost connectivity
 * and other throwables into failures. uploadDocument and getAddMeetingsData follow the same steps.
 * Each calls the API, stores the auth token and server time offset from the response, and resets
 * the blocking error. On a non-2xx response it then parses the error body into ErrorResponse and
 * triggers SettingsManager and ConfigManager side effects chosen by that body's code. The
 * pre-signed URL, form and image calls hand their Result entirely to safeApiCall from BaseRepo.
 */
package com.application.services.partner.epicentre.meetingsTracker.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.FileUploadHelperApi
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException
import okhttp3.RequestBody
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsApiResponse
import com.application.services.partner.utils.PartnerSettings
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import com.application.services.partner.utils.uriWithoutQuery

/**
 * api is a var, so the endpoint object used by every method can be swapped after construction.
 * dispatcher defaults to Dispatchers.IO and is passed to BaseRepo.
 */
class AddMeetingsRepo(
    var api: AddMeetingsAPI,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(dispatcher) {
    /**
     * This call is not wrapped in withContext, so it runs on the caller's dispatcher. A successful
     * response with no body yields Result.success(Unit).
     */
    suspend fun uploadDocument(
        url: String,
        params: RequestBody
    ): Result<Any?> {
        return try {
            // The raw URL is parsed once, and two ListUtils2 helpers derive from it the two URL
            // arguments that api.uploadDocument takes alongside params.
            val fullUrl = ListUtils2.parseUriSafe(url)
            val response = api.uploadDocument(
                ListUtils2.uriWithoutQuery(fullUrl),
                ListUtils2.queryParamsToMap(fullUrl),
                params
            )
            saveAuthToken(response)
            updateServerTimeOffset(response)

            // getBlockingErrorData is kept only if its title has text; otherwise null is passed to
            // setBlockingError. This happens on every response, success or failure.
            val blockingError =
                getBlockingErrorData().takeIf { !it?.title.isNullOrBlank() }
            SettingsManager.setBlockingError(blockingError)

            if (response.isSuccessful) {
                Result.success(response.body() ?: Unit)
            } else {
                var listener: ErrorResponse? = null
                // Starts from the default errorMessage in scope and is replaced only when the
                // parsed body carries a message.
                var errorMessage = errorMessage
                try {
                    response.errorBody()?.let {
                        //handle error code
                        listener = MerchantApp.getGson().fromJson<ErrorResponse>(
                            it.charStream(),
                            object : TypeToken<ErrorResponse?>() {
                            }.type
                        )
                        listener?.message?.let { msg ->
                            errorMessage = msg
                        }
                        // The branch is chosen by the body's code, not the HTTP status. A 401
                        // whose body has code 1008, 955, 950, 954, 1020 or 715 takes that code's
                        // branch, so the 401 check in else never runs for it.
                        when (listener?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            1020,
                            715 -> {
                                //handle global error block
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            955,
                            950,
                            954 -> {
                                // block only when the server sent no display data, then reset the network clients
                                SettingsManager.applyElsaVoSync(listener?.displayData == null)
                                // OkHttp's cancelAll drops queued and running calls on both shared
                                // clients. A failure here is caught so the rest of the error
                                // handling still runs.
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            else -> {
                                if (response.code() == 401) {
                                    //if http code 401 is there we will block user
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        // Runs after the earlier setBlockingError, so server displayData replaces
                        // the value derived from getBlockingErrorData. Example: code 954 with
                        // displayData present calls applyElsaVoSync(false) and then stores that
                        // displayData.
                        listener?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        }
                    } ?: run {
                        // Reached only when errorBody() is null, in which case listener stays null
                        // in the resulting ServerException.
                        if (response.code() == 401) {
                            //if there is a situation where error body is null
                            //if http code 401 is there we will block user
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                } catch (jsonEx: JsonSyntaxException) {
                    // A body that fails to parse never reaches the when above, so the 401 check is
                    // repeated here. The analytics entry keeps the first 85 characters of the
                    // message and at most 100 of the encoded path.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    //analytics
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${jsonEx.message?.take(85)}",
                            "${response.raw().request.url.encodedPath.take(100)}",
                            "${AppPreferences2.resId}"
                        )
                    ).send()
                    // The exception passed on is a new JsonSyntaxException that copies the
                    // original's message, stack trace and cause.
                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(jsonEx.message.toString()).apply {
                            stackTrace = jsonEx.stackTrace
                            initCause(jsonEx.cause)
                        }
                    )
                }
                // listener is null when the body was absent or unparsable, and response.code()
                // carries the HTTP status.
                Result.failure(ServerException(errorMessage, listener, response.code()))
            }

        } catch (networkError: NoConnectivityException) {
            // Lost connectivity is returned as its own exception. Any other throwable has its
            // stack trace printed and is wrapped in an IOException with the default errorMessage.
            Result.failure(networkError)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Result.failure(IOException(errorMessage, throwable))
        }
    }

    /**
     * Runs on the constructor's dispatcher and repeats uploadDocument's handling. The time-offset
     * and token steps come in swapped order, and blockingErrorData is read as a property.
     */
    suspend fun getAddMeetingsData(): Result<AddMeetingsApiResponse> = withContext(dispatcher) {
        try {
            val response: Response<AddMeetingsApiResponse> = api.getAddMeetingsData()

            updateServerTimeOffset(response)
            saveAuthToken(response)
            SettingsManager.setBlockingError(blockingErrorData?.takeIf { it.title.isNullOrBlank().not() })

            if (response.isSuccessful) {
                // an empty body only passes for Unit-typed responses
                Result.success(response.body() ?: Unit as AddMeetingsApiResponse)
            } else {
                var errorResponse: ErrorResponse? = null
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
                        // Same mapping as uploadDocument. 1008 blocks. 955, 950 and 954 block only
                        // without displayData and cancel client calls. 1020 and 715 stop the
                        // socket service and clear preferences. Any other code blocks only on HTTP
                        // 401.
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher
                                        .cancelAll()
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
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        }
                    } ?: run {
                        if (response.code() == 401) SettingsManager.applyElsaVoSync(true)
                    }
                } catch (jse: JsonSyntaxException) {
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // Unlike uploadDocument, this entry records the full URL string, query
                    // included, and takes resId from PartnerSettings.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${jse.message?.take(85)}",
                            response.raw().request.url.toString().let {
                                // A 150-character URL is cut to its first 100 characters; shorter
                                // ones pass unchanged.
                                if (it.length >= 100) it.take(100) else it
                            },
                            PartnerSettings.resId
                        )
                    ).send()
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
     * This and the two methods below skip the manual error handling above and take their Result
     * entirely from safeApiCall.
     */
    suspend fun getDocUploadPreSignedUrl(fileName: String, fileType: String)
    : Result<DocUploadPreSignedUrlResponse> = safeApiCall {
        api.getDocUploadPreSignedUrl(fileName, fileType)
    }

    /**
     * The form map is forwarded to api.uploadForm as given.
     */
    suspend fun uploadForm(formObject: Map<String, String>)
    : Result<Any> = safeApiCall {
        api.uploadForm(formObject)
    }

    /**
     * The multipart part goes to api.uploadPhoto, whose response type supplies the String in the
     * Result.
     */
    suspend fun uploadImage(takeImageFile: MultipartBody.Part)
    : Result<String> = safeApiCall {
        api.uploadPhoto(takeImageFile)
    }
}
