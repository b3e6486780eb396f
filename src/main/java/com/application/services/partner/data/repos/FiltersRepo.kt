/*
 * Fetches the filter list through FiltersAPI on the repo's dispatcher and returns the outcome as a
 * Result. Every response first goes through BaseRepo's saveAuthToken and updateServerTimeOffset,
 * and the stored blocking error is refreshed, whether or not the call succeeded. On a failed
 * response, the error body is parsed as ErrorResponse, and its code drives session and network
 * side effects through SettingsManager, ConfigManager and NetworkClientFactory. A body that cannot
 * be parsed is tracked as an analytics event instead. Thrown exceptions become failures too:
 * NoConnectivityException passes through unchanged, and anything else is wrapped in an
 * IOException.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.FilterListResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.FiltersAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.ApiRequestUtils
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.ApiCallActionData
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.io.IOException

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo; getFilters runs its whole
 * body under the dispatcher it reads back.
 */
class FiltersRepo(filtersAPI: FiltersAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO): BaseRepo(coroutineDispatcher) {
    val api: FiltersAPI = filtersAPI

    suspend fun getFilters(
        data: ApiCallActionData,
        queryParams: RequestBody?
    ): Result<FilterListResponse> {
        return withContext(dispatcher) {
            try {
                val response =
                    api.getFilters(ListUtils.nullToEmpty(data.getUrl()), queryParams ?: ApiRequestUtils.buildRequestBody(data))
                // Both calls run before the success check, so error responses update the token and
                // time offset as well.
                saveAuthToken(response)
                updateServerTimeOffset(response)

                // A blocking error with a null or blank title is stored as null, which clears it.
                // This may be overwritten later by the error body's displayData.
                SettingsManager.setBlockingError(getBlockingErrorData()?.let {
                    if (it.title.isNullOrBlank())
                        null
                    else
                        it
                })

                if (response.isSuccessful) {
                    // An empty body falls back to Unit, which fails this cast and is reported as an IOException below
                    Result.success(response.body() ?: Unit as FilterListResponse)
                } else {
                    // The this@FiltersRepo qualifier is needed because the local var shadows the
                    // repo's errorMessage property.
                    var errorMessage: String = this@FiltersRepo.errorMessage
                    var error: ErrorResponse? = null
                    var gsonException: JsonSyntaxException? = null
                    // With no error body, error stays null and parsing is skipped. Flow then
                    // reaches the null displayData branch, where only a 401 has an effect.
                    response.errorBody()?.let {
                        try {
                            error = GsonHolder.gson
                                .fromJson(it.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                            error?.message?.let { errorMessage = it }
                            // For example, code 955 with displayData present calls
                            // applyElsaVoSync(false) and cancels pending calls on both clients.
                            when (error?.code) {
                                1008 -> SettingsManager.applyElsaVoSync(true)
                                955, 950, 954 -> {
                                    SettingsManager.applyElsaVoSync(error?.displayData == null)
                                    // A cancellation failure is caught here, so it cannot reach
                                    // the outer catch and turn this failure into an IOException.
                                    try {
                                        NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                        NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    } catch (e: Exception) {
                                        l0.J("MerchantLogger", "Error occured", e)
                                    }
                                }
                                1020, 715 -> {
                                    SettingsManager.resetSession()
                                    ConfigManager.clearPreferences()
                                }
                                else -> {
                                    if (response.code() == 401) {
                                        SettingsManager.applyElsaVoSync(true)
                                    }
                                }
                            }
                        } catch (e: JsonSyntaxException) {
                            gsonException = e
                        }
                    }

                    // The event fields are truncated: the message to 85 characters and the URL to
                    // 100. For example, a 140-character URL is sent as its first 100 characters.
                    gsonException?.let {
                        if (response.code() == 401) {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${it.message?.take(85)}",
                                response.raw().request.url.toString().let { str ->
                                    if (str.length >= 100) str.take(100) else str
                                },
                                PartnerSettings.getResId()
                            )
                        ).track()
                        l0.J(
                            TAG,
                            "Error occured",
                            JsonSyntaxException(it.message.toString()).apply {
                                stackTrace = it.stackTrace
                                initCause(it.cause)
                            })
                    }
                    if (gsonException == null) {
                        when (val displayData = error?.displayData) {
                            null -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                            else -> {
                                SettingsManager.setBlockingError(displayData)
                            }
                        }
                    }
                    // The failure always carries the HTTP code, the parsed error (possibly null)
                    // and the server message or the default.
                    Result.failure(ServerException(errorMessage, error, response.code()))
                }
            } catch (e: Throwable) {
                // NoConnectivityException is returned unwrapped so callers can tell it apart.
                // Other throwables use the repo's errorMessage here, since the local var is out of
                // scope.
                when (e) {
                    is NoConnectivityException -> Result.failure(e)
                    else -> {
                        e.printStackTrace()
                        Result.failure(IOException(errorMessage, e))
                    }
                }
            }
        }
    }
}
