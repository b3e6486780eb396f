/*
 * Sends an order action through the network source and runs the base repo's token, server-time and
 * blocking-error bookkeeping on every response before checking its status. On failure, the error
 * body is parsed into an ErrorResponse. Its code decides the SettingsManager side effects: forcing
 * a re-sync, cancelling in-flight calls, or stopping the socket service and clearing config. Its
 * displayData replaces the blocking error. A message in the body overrides the repo default in the
 * ServerException. A body that fails to parse is reported as an analytics event and logged, and
 * still yields a ServerException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the move_to_kitchen action for one order. Every outcome except cancellation is returned as a Result: success
 * carries the body, or Unit when the body is empty, and failures carry the cause.
 */
suspend fun  orderActionResult(baseRepo: BaseRepo, ordersRepo: NewOrdersRepo,orderItem: OrderItem): Result<Any> {
    return try {
        val response = ordersRepo.networkDataSource.startPreparing(
            "deliverytabresponse",
            "move_to_kitchen",
            orderItem.id
        )
        // This runs before isSuccessful is checked, so the token and time offset are taken from
        // failed responses too.
        baseRepo.saveAuthToken(response)
        baseRepo.updateServerTimeOffset(response)

        // A stored blocking error whose title is null or blank is cleared to null rather than
        // kept.
        SettingsManager.setBlockingError(baseRepo.getBlockingErrorData().let {
            if (it?.title.isNullOrBlank()) null else it
        })

        if (response.isSuccessful) {
            // An empty body still counts as success; Unit is returned so the success value is
            // never null.
            return Result.success(response.body() ?: Unit)
        } else {
            var error: ErrorResponse? = null
            // This is the fallback message; it is replaced only when the parsed error carries a
            // non-null message.
            var errorMessage = baseRepo.getErrorMessage()
            try {
                // The block's value comes from its last let, so it is non-null only when
                // displayData existed and was stored.
                val blockingErrorShown = response.errorBody()?.let { body ->
                    error =
                        MerchantApp.getGson().fromJson(body.charStream(), object : TypeToken<ErrorResponse>() {}.type)
                    error?.message?.let { errorMessage = it }

                    when(error?.code){
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }
                        // The re-sync is forced only when no displayData came back. Queued and
                        // running calls on both clients are cancelled, and any failure is logged,
                        // not thrown.
                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(error?.displayData == null)
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // These codes stop the socket service and then clear the config
                        // preferences.
                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }
                        else ->{
                            // For any other code, including a null one, an HTTP 401 forces a
                            // re-sync.
                            if(response.code()==401){
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }

                    error?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                    }
                }

                // No error body or no blocking error to show: still force a re-sync on 401
                if (blockingErrorShown == null && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (e: JsonSyntaxException) {
                // If parsing throws, error stays null and errorMessage keeps the repo default.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The tags truncate the exception message to 85 characters and the request URL to
                // 100.
                AnalyticsEvent(
                    eventName = "api_contract_breach_error",
                    tags = arrayOf(
                        "ErrorResponse: ${e.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        AppPreferences2.getResId()
                    )
                ).send()
                // The logged exception is a new JsonSyntaxException carrying the original's
                // message, stack trace and cause.
                l0.J(
                    baseRepo.TAG,
                    "Error occured",
                    JsonSyntaxException(e.message.toString()).apply {
                        stackTrace = e.stackTrace
                        initCause(e.cause)
                    }
                )
            }

            // Every non-successful response ends here, whether or not the body was parsed. The
            // third argument is the HTTP status.
            return Result.failure(
                ServerException(
                    errorMessage,
                    error,
                    response.code()
                )
            )
        }
    } catch (e: NoConnectivityException) {
        // This is returned unwrapped so callers can tell lost connectivity apart from server
        // errors.
        Result.failure(e)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming a failure Result.
        throw e
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        // Any other throwable is wrapped in an IOException with the repo's default error message.
        Result.failure(IOException(baseRepo.getErrorMessage(), throwable))
    }
}
