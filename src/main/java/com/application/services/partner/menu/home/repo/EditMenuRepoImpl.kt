/*
 * Fetches menu item info suggestions and suggested descriptions from EditMenuAPI and turns each
 * HTTP response into a Result. Both methods run on the inherited dispatcher and follow the same
 * steps: they record the server time offset and auth token, refresh the blocking error, and then
 * either return the body or parse the error body into an ErrorResponse. Parsed error codes and 401
 * statuses cause side effects on SettingsManager, the shared network clients and ConfigManager
 * before a ServerException is returned. Exceptions thrown inside the call are returned as failures
 * rather than rethrown.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.home.network.EditMenuAPI
import com.application.services.partner.menu.home.network.model.editmenu.ItemInfoSuggestionData
import com.application.services.partner.menu.home.network.request.SuggestedDescriptionRequest
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The dispatcher defaults to Dispatchers.IO and is handed to BaseRepo, and both methods switch to
 * it through withContext. Pass another dispatcher to run them elsewhere, for example in tests.
 */
class EditMenuRepoImpl(val editMenuApi: EditMenuAPI, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) :
    BaseRepo(coroutineDispatcher), EditMenuRepo {

    /**
     * Returns success with the body, which may be null, for a successful response. Otherwise it
     * returns a ServerException holding the server's message if one was parsed, or
     * getErrorMessage() if not, plus the HTTP code. For example, a 500 whose body parses to
     * message "X" and code 715 stops the socket service, clears preferences and yields
     * ServerException("X", errorResponse, 500).
     */
    override suspend fun getMenuItemInfoSuggestions(
            itemId: String,
            itemType: String
    ): Result<ItemInfoSuggestionData?> = withContext(dispatcher) {
        try {
            val response = editMenuApi.getMenuItemInfoSuggestions(itemId, itemType)
            // The offset and token are read from every response, failed ones included, before the
            // status is checked.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // getBlockingErrorData() is forwarded only when its title has text; otherwise null is
            // passed.
            SettingsManager.setBlockingError(
                    getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
            )

            if (response.isSuccessful) {
                // an empty body is passed on as null
                @Suppress("UNCHECKED_CAST")
                Result.success(response.body())
            } else {
                val errorBody = response.errorBody()
                // Starts as the generic message and is overwritten only when the error body parses
                // and carries a message.
                var errorMessage = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                // With no error body there is nothing to parse, so only the HTTP status is
                // checked.
                if (errorBody == null) {
                    if (response.code() == 401)
                        SettingsManager.applyElsaVoSync(true)
                } else {
                    try {
                        // TypeToken gives Gson the reflected type. charStream consumes the
                        // one-shot body, so it cannot be parsed a second time.
                        val type = object : TypeToken<ErrorResponse>() {}.type
                        errorResponse = MerchantApp.getGson().fromJson(errorBody.charStream(), type)

                        errorResponse?.message?.let { errorMessage = it }

                        // react to the error code sent by the server
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955,
                            950,
                            954 -> {
                                // ElsaVo sync is applied only when the server sent no
                                // displayData; when it did, that data is set as the blocking error
                                // further down instead.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                // Cancels all queued and running calls on both shared clients. A
                                // failure here is only logged, so the error result is still
                                // returned.
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                            .dispatcher
                                            .cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                            .dispatcher
                                            .cancelAll()
                                } catch (exception: Exception) {
                                    l0.J("MerchantLogger", "Error occured", exception)
                                }
                            }
                            // These codes stop the socket service and clear stored config
                            // preferences. The 401 check is skipped here, but the displayData
                            // fallback below still makes it.
                            1020,
                            715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                // Any other code lands here, and so does a body that parsed to
                                // null, because its code is then null.
                                if (response.code() == 401)
                                    SettingsManager.applyElsaVoSync(true)
                            }
                        }

                        // When displayData is present it replaces the blocking error set before
                        // the status check; when it is absent, a 401 status still applies
                        // ElsaVo sync.
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        }
                                ?: run {
                                    if (response.code() == 401)
                                        SettingsManager.applyElsaVoSync(true)
                                }
                    } catch (e: JsonSyntaxException) {
                        // A malformed error body leaves errorResponse null and errorMessage
                        // generic.
                        if (response.code() == 401)
                            SettingsManager.applyElsaVoSync(true)
                        // Tracks the parser message cut to 85 characters and the request URL cut
                        // to 100 characters, with PartnerSettings.getResId() as the third value.
                        AnalyticsEvent(
                                        "api_contract_breach_error",
                                        arrayOf(
                                                "ErrorResponse: ${e.message?.take(85)}",
                                                response.raw().request.url.toString()
                                                        .let {
                                                            if (it.length >= 100) it.take(100) else it
                                                        },
                                                PartnerSettings.getResId()
                                        )
                                )
                                .track()
                        // A new exception with the same message, stack trace and cause is logged
                        // under TAG. The original is swallowed, and the method falls through to
                        // the ServerException below.
                        val exception = JsonSyntaxException(e.message.toString()).apply {
                                    this.stackTrace = e.stackTrace
                                    this.initCause(e.cause)
                                }
                        l0.J(TAG, "Error occured", exception)
                    }
                }
                Result.failure(
                        ServerException(
                                errorMessage,
                                errorResponse,
                                response.code()
                        )
                )
            }
        } catch (e: Throwable) {
            // Connectivity failures pass through unchanged so callers can tell them apart.
            // Anything else is wrapped in an IOException with the generic message and the original
            // as its cause.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }

    /**
     * Handles the response exactly as getMenuItemInfoSuggestions does, but sends the request
     * object to getSuggestedDescription. A change to the error handling in one method needs the
     * same change in the other.
     */
    override suspend fun getSuggestedDescription(request: SuggestedDescriptionRequest): Result<ItemInfoSuggestionData?> = withContext(dispatcher) {
        try {
            val response = editMenuApi.getSuggestedDescription(request)
            // As above, the offset and token are taken before the status check, even on failure.
            updateServerTimeOffset(response)
            saveAuthToken(response)
            SettingsManager.setBlockingError(
                getBlockingErrorData()?.takeIf { !it.title.isNullOrBlank() }
            )

            if (response.isSuccessful) {
                // an empty body is passed on as null
                @Suppress("UNCHECKED_CAST")
                Result.success(response.body())
            } else {
                val errorBody = response.errorBody()
                // Replaced only by a parsed server message.
                var errorMessage = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                // Without an error body, only a 401 status triggers ElsaVo sync.
                if (errorBody == null) {
                    if (response.code() == 401)
                        SettingsManager.applyElsaVoSync(true)
                } else {
                    try {
                        val type = object : TypeToken<ErrorResponse>() {}.type
                        // The body stream is consumed here and cannot be read again.
                        errorResponse = MerchantApp.getGson().fromJson(errorBody.charStream(), type)

                        errorResponse?.message?.let { errorMessage = it }

                        // react to the error code sent by the server
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            955,
                            950,
                            954 -> {
                                // Sync is applied only when no displayData came with the code;
                                // when displayData did come, it is set as the blocking error
                                // below.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                // Cancelling on both clients stops other in-flight requests;
                                // errors are only logged.
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                        .dispatcher
                                        .cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                        .dispatcher
                                        .cancelAll()
                                } catch (exception: Exception) {
                                    l0.J("MerchantLogger", "Error occured", exception)
                                }
                            }
                            1020,
                            715 -> {
                                // The socket service is stopped before preferences are cleared, as
                                // in the first method.
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else -> {
                                if (response.code() == 401)
                                    SettingsManager.applyElsaVoSync(true)
                            }
                        }

                        // displayData replaces the blocking error set at the start; without it, a
                        // 401 still applies ElsaVo sync.
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        } ?: run {
                            if (response.code() == 401)
                                SettingsManager.applyElsaVoSync(true)
                        }
                    } catch (e: JsonSyntaxException) {
                        // On a parse failure, errorResponse stays null, so the ServerException
                        // carries only the generic message and the HTTP code.
                        if (response.code() == 401)
                            SettingsManager.applyElsaVoSync(true)
                        AnalyticsEvent(
                            "api_contract_breach_error",
                            arrayOf(
                                "ErrorResponse: ${e.message?.take(85)}",
                                response.raw().request.url.toString()
                                    .let {
                                        // The URL is cut to at most 100 characters; the parser
                                        // message above is cut to 85.
                                        if (it.length >= 100) it.take(100) else it
                                    },
                                PartnerSettings.getResId()
                            )
                        ).track()
                        // A copy carrying the original stack trace and cause is logged; nothing is
                        // rethrown.
                        val exception = JsonSyntaxException(e.message.toString()).apply {
                            this.stackTrace = e.stackTrace
                            this.initCause(e.cause)
                        }
                        l0.J(TAG, "Error occured", exception)
                    }
                }
                Result.failure(
                    ServerException(
                        errorMessage,
                        errorResponse,
                        response.code()
                    )
                )
            }
        } catch (e: Throwable) {
            // NoConnectivityException is returned as is; other throwables are printed and wrapped
            // in an IOException.
            if (e is NoConnectivityException) {
                Result.failure(e)
            } else {
                e.printStackTrace()
                Result.failure(IOException(getErrorMessage(), e))
            }
        }
    }

}
