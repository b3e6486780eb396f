/*
 * Fetches the assets payload from one of two endpoints, chosen by a stored preference flag, and
 * wraps the outcome in a Result. Before checking the status, it hands the response to the view
 * model and refreshes the app-wide blocking error. A failed response is parsed into an
 * ErrorResponse where possible, and that error's code decides whether to call applyElsaVoSync,
 * cancel every in-flight request, or stop the socket service and clear config. Any thrown error
 * becomes a failure: a NoConnectivityException is kept as it is, and anything else is wrapped in
 * an IOException.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.AppStateManager
import com.elsavo.network.GsonHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.AssetsResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory

import java.io.IOException

suspend fun TabbedActivityRepo.modalAssetsCall(viewModel: BaseRepo): Result<AssetsResponse> {
    return try {
        // The flag defaults to false, so the modal assets endpoint is used unless the preference
        // has been set.
        val response = if (AppPreferences.getBoolean("is_new_assets_enabled", false))  api.fetchAssetsFromGateway() else api.fetchModalAssets()
        // These two calls run on every response, including failed ones, so their work also happens
        // for error replies.
        viewModel.saveAuthToken(response)
        viewModel.updateServerTimeOffset(response)

        // A blocking error whose title is null or blank is passed on as null.
        AppStateManager.setBlockingError(viewModel.blockingErrorData?.takeUnless { it.title.isNullOrBlank() })

        if (response.isSuccessful) {
            return Result.success(response.body() ?: Unit as AssetsResponse)
        }

        var errorResponse: ErrorResponse? = null

        var message: String? = null

        // With no error body, the message falls back to the view model's generic one, and only an
        // HTTP 401 triggers the logout sync.
        if (response.errorBody() == null) {
            message = viewModel.errorMessage
            if (response.code() == 401)
                AppStateManager.applyElsaVoSync(isLogoutCall = true)
        } else {
            message = viewModel.errorMessage
            try {

                // Malformed JSON throws into the JsonSyntaxException handler below, and
                // errorResponse then stays null.
                errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(response.errorBody()?.charStream(), ErrorResponseType().type)
                // The server's message replaces the default only when it is present.
                errorResponse?.message?.let { message = it }

                when(errorResponse?.code) {
                    1008 -> {
                        AppStateManager.applyElsaVoSync(isLogoutCall = true)
                    }
                    // isLogoutCall is true only when the error carries no displayData.
                    955, 950, 954 -> {
                        AppStateManager.applyElsaVoSync(isLogoutCall = errorResponse?.displayData == null)
                        try {
                            // Both cancellations share one try, so a failure on the first client
                            // skips the second and is only logged.
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    // These codes don't call applyElsaVoSync here, but a 401 can still reach it
                    // through the check after this when.
                    1020, 715 -> {
                        AppStateManager.stopSocketServiceFromApp()
                        ConfigManager.clearPreferences()
                    }
                    else->{
                        if (response.code() == 401)
                            AppStateManager.applyElsaVoSync(isLogoutCall = true)
                    }
                }

                // A non-null displayData overrides the blocking error set earlier. Without it, a
                // 401 can call applyElsaVoSync a second time after the code branch above.
                val displayData = errorResponse?.displayData
                if (displayData != null)
                    AppStateManager.setBlockingError(displayData)
                else if (response.code() == 401)
                    AppStateManager.applyElsaVoSync(isLogoutCall = true)
            }catch (e: JsonSyntaxException){
                if (response.code() == 401)
                    AppStateManager.applyElsaVoSync(isLogoutCall = true)

                // Fields are capped: the exception message at 85 characters and the URL at 100, so
                // a 140-character URL is sent as its first 100.
                AnalyticsEvent(eventName = "api_contract_breach_error", arrayOf(
                    "ErrorResponse: ${e.message?.take(85)}",
                    (response.raw().request.url.toString().takeIf { it.length < 100 } ?: response.raw().request.url.toString().take(100)),
                    AppPreferences.getResId()
                )).send()
                // The logged exception copies the original's message, stack trace and cause.
                l0.J(viewModel.TAG, "Error occured", JsonSyntaxException(e.message.toString()).apply {
                    stackTrace = e.stackTrace
                    initCause(e.cause)
                })
            }
        }

        // errorResponse is null when there was no body or parsing failed, and orEmpty keeps a null
        // message out of the exception.
        Result.failure(ServerException(message = message.orEmpty(), errorResponse = errorResponse, httpResponseCode = response.code()))
    } catch (t: Throwable) {
        // Catching Throwable covers failures from the request itself as well as from the handling
        // above.
        if(t is NoConnectivityException)
            Result.failure(t)
        else {
            t.printStackTrace()
            // Other errors are wrapped with the view model's generic message, and the original is
            // kept as the cause.
            Result.failure(IOException(viewModel.errorMessage, t))
        }
    }
}
