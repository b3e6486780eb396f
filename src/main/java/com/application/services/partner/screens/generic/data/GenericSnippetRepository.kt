/*
 * Fetches generic snippets and turns each HTTP outcome into a Result, updating shared
 * SettingsManager and ConfigManager state along the way. The Map overload converts each value to
 * text and delegates to the LinkedHashMap overload, which does the work on the repository
 * dispatcher. A successful response yields its body. An HTTP error yields a ServerException that
 * carries the parsed ErrorResponse, and it may also trigger ElsaVo sync, connection eviction or a
 * preference reset, depending on the error code and the 401 status. Thrown exceptions become
 * failures, and the companion supplies a fixed relative awareness path.
 */
package com.application.services.partner.screens.generic.data

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class GenericSnippetRepository(
    private val api: GenericSnippetAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /** The request with the page's dependent values (each sent as its text). */
    suspend fun getGenericSnippet(url: String?, params: Map<String, Any>): Result<GenericSnippetResponse> =
        getGenericSnippet(url, LinkedHashMap(params.mapValues { it.value.toString() }))

    /**
     * The query is sent in the map's iteration order, which for a LinkedHashMap is insertion
     * order. The whole call runs on the dispatcher given to BaseRepo, which is Dispatchers.IO
     * unless the caller passes another.
     */
    suspend fun getGenericSnippet(url: String?, params: LinkedHashMap<String, String>): Result<GenericSnippetResponse> =
        withContext(dispatcher) {
            try {
                // A null, empty or whitespace-only url such as "  " falls back to the fixed
                // gateway address.
                val finalUrl = if (url.isNullOrBlank()) {
                    "https://api.merchant.example/merchant-gw/app/home/get-generic-snippets"
                } else {
                    url
                }

                val mResponse = api.getGenericSnippets(finalUrl, params)

                // Both helpers run on every response, including error responses, before the status
                // is checked.
                updateServerTimeOffset(mResponse)
                saveAuthToken(mResponse)

                // The blocking error is reset on every call and becomes null when the stored data
                // has a blank or null title. It happens before error handling, so display data
                // from an error response set further down replaces it.
                val disabledBlockingError = getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
                SettingsManager.setBlockingError(disabledBlockingError)

                if (mResponse.isSuccessful) {
                    Result.success(mResponse.body() ?: Unit as GenericSnippetResponse)
                } else {
                    // Starts with the generic message, which is replaced only when the parsed
                    // error body has a non-null message.
                    var errMsg = getErrorMessage()
                    var errResponse: ErrorResponse? = null
                    mResponse.errorBody()?.run {
                        try {
                            val type = ErrorResponseTypeToken().type
                            errResponse = MerchantApp.gson.fromJson(charStream(), type)
                            errResponse?.message?.let {
                                errMsg = it
                            }

                            // Branches on the server's error code from the body, not on the HTTP
                            // status. Only the else branch checks for status 401.
                            when (errResponse?.code) {
                                1008 -> {
                                    SettingsManager.applyElsaVoSync(true)
                                }

                                // For these codes, ElsaVo sync is called with false when display
                                // data is present. Both named clients then drop their pooled
                                // connections, so later requests open fresh ones.
                                955,
                                950,
                                954 -> {
                                    // ElsaVo sync is applied here only when the error carries
                                    // no display data.
                                    SettingsManager.applyElsaVoSync(errResponse?.displayData == null)
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").connectionPool.evictAll()
                                    } catch (ex: Exception) {
                                        // Any exception from eviction is caught and handed to
                                        // l0.J, so the rest of error handling still runs.
                                        l0.J("MerchantLogger", "Error occured", ex)
                                    }
                                }
                                // These codes stop the socket service and clear ConfigManager
                                // preferences without touching ElsaVo here. A 401 with one of them
                                // can still apply ElsaVo in the display-data check below.
                                1020,
                                715 -> {
                                    SettingsManager.stopSocketServiceFromApp()
                                    ConfigManager.clearPreferences()
                                }
                                else -> {
                                    // Apply ElsaVo for 401 errors from APIs
                                    if (mResponse.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }

                            // Show the error's display data, if any
                            errResponse?.displayData?.let { displayData ->
                                SettingsManager.setBlockingError(displayData)
                            } ?: run {
                                // If no display_data but 401 code, still apply ElsaVo
                                if (mResponse.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }

                        } catch (e: JsonSyntaxException) {
                            // Apply ElsaVo for 401 errors even when parsing fails
                            if (mResponse.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                            // The message is cut to 85 characters and the request URL to its first
                            // 100, so a 150-character URL is sent as its first 100 characters.
                            AnalyticsEvent(
                                "api_contract_breach_error",
                                arrayOf(
                                    "ErrorResponse: ${e.message?.take(85)}",
                                    mResponse.raw().request.url.toString().let { c ->
                                        if (c.length >= 100) c.take(100) else c
                                    },
                                    AppPreferences2.getResId()
                                )
                            ).send()
                            // Passes a new JsonSyntaxException that copies the original's message,
                            // stack trace and cause.
                            l0.J(
                                TAG, "Error occured",
                                JsonSyntaxException("${e.message}").apply {
                                    stackTrace = e.stackTrace
                                    initCause(e.cause)
                                })

                        }
                    } ?: run {
                        // No error body: a 401 still applies ElsaVo
                        if (mResponse.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                    }
                    // errResponse is null when there was no body or the body could not be parsed.
                    // The HTTP status code travels with the exception either way.
                    Result.failure(ServerException(errMsg, errResponse, mResponse.code()))
                }
            } catch (e: Throwable) {
                // A connectivity failure is returned unchanged. Any other throwable is wrapped in
                // an IOException with the generic message and the original as its cause.
                if (e is NoConnectivityException) {
                    Result.failure(e)
                } else {
                    e.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), e))
                }
            }
        }

    companion object {
        /**
         * Recomputed on every read rather than stored.
         */
        val REPO_URL: String get() = getAwarenessPath()
        /**
         * The key is the fixed "mx_awareness", so this returns the operational-summary path, which
         * is relative with no leading slash.
         */
        fun getAwarenessPath(): String {
            "mx_awareness".let {
                return if (it.isBlank()) {
                    ""
                } else if (it == "mx_awareness") {
                    "merchant-gw/app/restaurant/awareness/operational-summary"
                } else ""
            }
        }
    }
}
