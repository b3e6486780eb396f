/*
 * Wraps two partner network calls, one loading a bottom-sheet page and one toggling self delivery,
 * and returns each outcome as a Kotlin Result, run on the repo's dispatcher. Each call first
 * passes the raw response to BaseRepo helpers and refreshes the stored blocking error. It then
 * returns the body on success, or a ServerException built from the parsed error body on failure.
 * The error handling also writes shared state in SettingsManager and ConfigManager based on the
 * error code and HTTP status, so either method can change app-wide flags. Exceptions thrown
 * outside the error-body parsing also become failures: NoConnectivityException as it is, anything
 * else wrapped in IOException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.data.model.SelfDeliveryToggleRequest
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.GenericBottomSheetAPIs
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
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo. Both methods switch to the
 * inherited dispatcher with withContext, so the network call and JSON parsing run off the caller's
 * context.
 */
class GenericBottomSheetRepo(
    private val networkSource: GenericBottomSheetAPIs,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /**
     * pageType, pageId and queryParams go straight to getBottomSheetUI. A 2xx response gives
     * Result.success with the body, a non-2xx response gives a ServerException, and a thrown error
     * gives a failure from the outer catch.
     */
    suspend fun fetchBottomSheetUIData(
        pageType: String,
        pageId: String,
        queryParams: Map<String, String>
    ): Result<GenericPageUIResponse> = withContext(dispatcher) {
        try {
            val response = networkSource.getBottomSheetUI(pageType, pageId, queryParams)
            var errorResponse: ErrorResponse? = null
            // These two helpers and the blocking-error refresh run before the success check, so
            // they act on failed responses as well as successful ones.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // The blocking error is cleared with null unless one exists with a non-blank title; a
            // title of "  " counts as blank and clears it. A failed response may set it again from
            // displayData below.
            SettingsManager.updateBlockingError(getBlockingErrorData()?.takeIf { it.title.isNullOrBlank().not() })
            if (response.isSuccessful) {
                // A missing body is passed on as an empty page
                Result.success(response.body() ?: GenericPageUIResponse(bottomText = null))
            } else {
                // Starts as the default message and is replaced by the server's message only when
                // the parsed body has one.
                var errorMsg = getErrorMessage()
                try {
                    response.errorBody()?.let {
                        // Gson reads the error body stream. Malformed JSON throws
                        // JsonSyntaxException before the assignment, so errorResponse stays null
                        // for the ServerException.
                        errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                            it.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { errorMsg = it }
                        // A null errorResponse or null code falls to the else branch.
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.isElsaVo = true
                            }

                            // These codes stop the socket service and clear the preferences held
                            // by ConfigManager.
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager
                                    .clearPreferences()
                            }

                            955,
                            950,
                            954 -> {
                                // isElsaVo becomes true only when the error carries no
                                // displayData. When displayData is present the flag is false and
                                // the data is stored as the blocking error below.
                                val isInHypersurge = errorResponse?.displayData == null
                                SettingsManager.isElsaVo = isInHypersurge

                                try {
                                    // cancelAll on the OkHttp dispatchers of both clients cancels
                                    // their queued and running calls. Any exception here is caught
                                    // so the ServerException is still returned.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            else -> {
                                // A 401 sets isElsaVo on three paths: an unlisted error code,
                                // no error body, and an unparseable body.
                                if (response.code() == 401) {
                                    SettingsManager.isElsaVo = true
                                }
                            }
                        }

                        // Runs for every code, not just 955, 950 and 954, and overwrites the
                        // blocking error set before the success check.
                        errorResponse?.displayData?.let {
                            SettingsManager.updateBlockingError(it)
                        }
                    } ?: run {
                        // No error body or no display data in it
                        if (response.code() == 401) {
                            SettingsManager.isElsaVo = true
                        }
                    }
                } catch (e: JsonSyntaxException) {

                    // The body failed to parse, so the when above never ran and the 401 check has
                    // to be repeated here.
                    if (response.code() == 401) {
                        SettingsManager.isElsaVo = true
                    }
                    // The event carries the parse message trimmed to 85 characters, the request
                    // URL and resId. A 250-character message keeps its first 85 characters; a null
                    // message yields the text "ErrorResponse: null".
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + e.message?.take(85),
                            response.raw().request.url.toString().let {
                                // Caps the URL at 100 characters: a 140-character URL keeps its
                                // first 100, a 60-character one is kept whole.
                                if (it.length >= 100) {
                                    it.take(100)
                                } else {
                                    it
                                }
                            },
                            PartnerSettings.resId
                        )
                    ).log()
                    // A new JsonSyntaxException with the same message text, the original stack
                    // trace and the original's cause is passed here. A null message becomes the
                    // text "null".
                    l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })

                }


                // Reached on every non-2xx path, including after a parse failure. It carries
                // errorMsg, the parsed errorResponse or null, and the HTTP status code.
                Result.failure(
                    ServerException(
                        errorMsg,
                        errorResponse,
                        response.code()
                    )
                )
            }

        } catch (e: Throwable) {
            // NoConnectivityException is returned unchanged. Any other Throwable is printed and
            // wrapped in IOException, with the default message and the original as cause.
            when (e) {
                is NoConnectivityException -> {
                    Result.failure(e)
                }

                else -> {
                    e.printStackTrace()
                    Result.failure(
                        IOException(
                            getErrorMessage(),
                            e
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends the request through toggleSelfDelivery and handles the response the same way
     * fetchBottomSheetUIData does, yielding a Result of BaseResponse.
     */
    suspend fun toggleSelfDelivery(
        request: SelfDeliveryToggleRequest,
    ): Result<BaseResponse> = withContext(dispatcher) {
        try {
            val response = networkSource.toggleSelfDelivery(request)
            var errorResponse: ErrorResponse? = null
            // As in the page call, these run before the success check, so a failed toggle still
            // reaches the offset, token and blocking-error updates.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            SettingsManager.updateBlockingError(getBlockingErrorData()?.takeIf { it.title.isNullOrBlank().not() })
            if (response.isSuccessful) {
                // A missing body is passed on as an empty response
                Result.success(response.body() ?: BaseResponse())
            } else {
                var errorMsg = getErrorMessage()
                try {
                    response.errorBody()?.let {
                        // On malformed JSON the assignment never happens, errorResponse stays
                        // null, and the catch below takes over.
                        errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                            it.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { errorMsg = it }
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.isElsaVo = true
                            }
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager
                                    .clearPreferences()
                            }
                            955,
                            950,
                            954 -> {
                                // True only when displayData is null. When data is present the
                                // flag is false, and the data becomes the blocking error after the
                                // when.
                                val isInHypersurge = errorResponse?.displayData == null
                                SettingsManager.isElsaVo = isInHypersurge
                                try {
                                    // Cancels the queued and running calls on both clients; an
                                    // exception here is caught so the failure result is still
                                    // built.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.isElsaVo = true
                                }
                            }
                        }

                        errorResponse?.displayData?.let {
                            SettingsManager.updateBlockingError(it)
                        }
                    } ?: run {
                        // No error body or no display data in it
                        if (response.code() == 401) {
                            SettingsManager.isElsaVo = true
                        }
                    }
                } catch (e: JsonSyntaxException) {

                    // The parse failed before the when, so the 401 check repeats here.
                    if (response.code() == 401) {
                        SettingsManager.isElsaVo = true
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + e.message?.take(85),
                            response.raw().request.url.toString().let {
                                // Same 100-character cap on the request URL as in the page call.
                                if (it.length >= 100) {
                                    it.take(100)
                                } else {
                                    it
                                }
                            },
                            PartnerSettings.resId
                        )
                    ).log()
                    l0.J(TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    })

                }


                // Carries the server message or the default one, the parsed body or null, and the
                // HTTP status.
                Result.failure(
                    ServerException(
                        errorMsg,
                        errorResponse,
                        response.code()
                    )
                )
            }

        } catch (e: Throwable) {
            // Same mapping as in the page call: NoConnectivityException unchanged, everything else
            // wrapped in IOException with the default message.
            when (e) {
                is NoConnectivityException -> {
                    Result.failure(e)
                }

                else -> {
                    e.printStackTrace()
                    Result.failure(
                        IOException(
                            getErrorMessage(),
                            e
                        )
                    )
                }
            }
        }
    }
}
