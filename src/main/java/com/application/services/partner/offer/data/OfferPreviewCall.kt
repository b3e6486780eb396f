/*
 * Fetches an offer preview through OffersAPI and turns every outcome, except coroutine
 * cancellation, into a Result. offerPreviewCall feeds each response to BaseRepo for the server
 * time offset and auth token, and passes BaseRepo's blocking error to ApiErrorHandler. It then
 * returns the body on success or hands the response to nonSuccessResult. nonSuccessResult parses
 * the error body with Gson and reacts to codes inside it through ApiErrorHandler. It wraps the
 * result in a ServerException carrying the message, the parsed body and the HTTP status. Bodies
 * that fail to parse are reported as an analytics event.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.ui.offerpreviewv2.model.OfferPreviewV2Response
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

/**
 * Throws only on coroutine cancellation; every other outcome, including transport errors, is returned as a Result.
 */
suspend fun offerPreviewCall(
    repo: com.application.services.partner.data.repos.BaseRepo,
    api: OffersAPI,
    params: Map<String, String>,
): Result<OfferPreviewV2Response> = try {
    // The time offset and token updates below run for every response, success or not, before the
    // status is checked.
    val response = api.getOfferPreview(params)
    com.application.services.partner.data.repos.BaseRepo.updateServerTimeOffset(response)
    com.application.services.partner.data.repos.BaseRepo.saveAuthToken(response)
    // Only a blocking error with a non-blank title is kept; otherwise null is what reaches
    // setBlockingError.
    val block =
        com.application.services.partner.data.repos.BaseRepo.getBlockingErrorData()?.takeIf { it.title?.isNotBlank() == true }
    com.application.services.partner.ApiErrorHandler.setBlockingError(block)
    // A missing body fails this cast and is reported as an IOException by the catch below.
    if (!response.isSuccessful) nonSuccessResult(repo, response)
    else Result.success(response.body() ?: Unit as OfferPreviewV2Response)
} catch (e: Throwable) {
    // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming a
    // failed Result.
    if (e is kotlin.coroutines.cancellation.CancellationException) throw e
    // Connectivity failures are returned with their own type, while all other errors are wrapped
    // in an IOException carrying BaseRepo's generic message and the original cause.
    if (e is com.application.services.partner.utils.NoConnectivityException) {
        Result.failure(e)
    } else {
        e.printStackTrace()
        Result.failure(IOException(com.application.services.partner.data.repos.BaseRepo.getErrorMessage(), e))
    }
}

private suspend fun nonSuccessResult(
    repo: com.application.services.partner.data.repos.BaseRepo,
    response: Response<OfferPreviewV2Response>,
): Result<OfferPreviewV2Response> {
    // errorMsg starts as BaseRepo's generic message and is replaced only by a non-null message
    // from the parsed body.
    val code = response.code()
    var errorMsg = com.application.services.partner.data.repos.BaseRepo.getErrorMessage()
    val errorBody = response.errorBody()
    // With no error body there is nothing to parse, and only HTTP 401 triggers
    // applyElsaVoSync(true).
    if (errorBody == null) {
        if (code == 401) com.application.services.partner.ApiErrorHandler.applyElsaVoSync(true)
        return Result.failure(ServerException(errorMsg, null, code))
    }

    var errorResponse: ErrorResponse? = null
    var displayHandled = false
    try {
        com.application.services.partner.MerchantApp.getInstance()
        errorResponse = com.application.services.partner.MerchantApp.getGson().fromJson<ErrorResponse>(
            errorBody.charStream(),
            ErrorResponseTypeToken().type,
        )
        errorResponse?.message?.let { errorMsg = it }
        // Branches on the code inside the JSON body, not the HTTP status; an HTTP 403 whose body
        // has code 1008 still calls applyElsaVoSync(true).
        when (errorResponse?.code) {
            1008 -> com.application.services.partner.ApiErrorHandler.applyElsaVoSync(true)
            950, 954, 955 -> {
                // Passes true only when the body carries no displayData.
                com.application.services.partner.ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
                // Clear both network clients' caches; a failure is only logged.
                try {
                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").cache?.evictAll()
                } catch (e: Exception) {
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }
            // Body codes 715 and 1020 stop the socket service and clear the ConfigManager
            // preferences.
            715, 1020 -> {
                com.application.services.partner.ApiErrorHandler.stopSocketServiceFromApp()
                com.application.services.partner.utils.ConfigManager.clearPreferences()
            }
            else -> if (code == 401) com.application.services.partner.ApiErrorHandler.applyElsaVoSync(true)
        }
        // displayData, when present, becomes the blocking error and marks the response as handled
        // for the 401 check at the end.
        errorResponse?.displayData?.let {
            com.application.services.partner.ApiErrorHandler.setBlockingError(it)
            displayHandled = true
        }
    } catch (e: com.google.gson.JsonSyntaxException) {
        // A body that is not valid ErrorResponse JSON still gets the 401 handling, then returns
        // early without the displayData step.
        if (code == 401) com.application.services.partner.ApiErrorHandler.applyElsaVoSync(true)
        val host = response.raw().request.url.toString()
        // The URL is cut to at most 100 characters and the message to 85; a 130-character URL is
        // sent as its first 100.
        val shortHost = if (host.length >= 100) host.take(100) else host
        com.application.services.partner.analytics.AnalyticsEvent(
            "api_contract_breach_error",
            "ErrorResponse: ${e.message?.take(85)}",
            shortHost,
            com.application.services.partner.utils.PartnerSettings.getResId(),
        ).send()
        // Log a copy of the parse error under the repository's tag.
        val breach = JsonSyntaxException(e.message.toString()).apply {
            // The copy keeps the original stack trace and cause, so it still points at where
            // parsing failed.
            stackTrace = e.stackTrace
            initCause(e.cause)
        }
        l0.J(repo.TAG, "Error occured", breach)
        return Result.failure(ServerException(errorMsg, errorResponse, code))
    }

    // Runs only after a successful parse, and a 401 whose body had displayData skips this call.
    if (!displayHandled && code == 401) {
        com.application.services.partner.ApiErrorHandler.applyElsaVoSync(true)
    }
    return Result.failure(ServerException(errorMsg, errorResponse, code))
}
