/*
 * Wraps the custom-offers request in a Result and catches every Throwable, so a successful body
 * becomes success and every other outcome becomes a ServerException, NoConnectivityException or
 * IOException failure. Before the status is checked, each response goes to BaseRepo for the time
 * offset and auth token, and ApiErrorHandler's blocking error is refreshed. On an error status,
 * the Gson-parsed error body supplies the message and sends specific codes to ApiErrorHandler,
 * with displayData replacing the blocking error. An error body that is not valid JSON is reported
 * as an analytics event and logged, and the call still returns a failure.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.offer.ui.customoffer.model.CustomOffersResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import retrofit2.Response

suspend fun customOffersSafeCall(
    repo: BaseRepo,
    repository: OffersRepository,
    queryMap: Map<String, Any?>
): Result<CustomOffersResponse> {
    return try {
        val response: Response<CustomOffersResponse> = repository.api.getCustomOffers(queryMap)

        BaseRepo.updateServerTimeOffset(response)

        BaseRepo.saveAuthToken(response)

        val capturedBlockingData = BaseRepo.getBlockingErrorData()
        // A blocking error whose title is null or blank counts as absent, so null is passed
        // instead.
        val finalBlockingData = capturedBlockingData?.takeIf { !it.title.isNullOrBlank() }
        ApiErrorHandler.setBlockingError(finalBlockingData)

        if (response.isSuccessful) {
            // an empty body falls back to Unit, which fails the cast and ends in the catch below
            return Result.success(response.body() ?: Unit as CustomOffersResponse)
        }

        // Starts from BaseRepo's generic message and is replaced only when the parsed body has a
        // non-null message.
        var finalErrorMessage = BaseRepo.getErrorMessage()
        var errorResponseObj: ErrorResponse? = null
        var handled = false
        var jsonException: JsonSyntaxException? = null

        response.errorBody()?.let { errorBody ->
            try {
                // parse error JSON
                errorResponseObj =
                    MerchantApp.getGson().fromJson(errorBody.charStream(), object : TypeToken<ErrorResponse>() {}.type)

                // extract message safely
                finalErrorMessage = errorResponseObj?.message ?: finalErrorMessage

                // handle error codes
				
				val errorCode = errorResponseObj?.code
				// Only the first matching branch runs, so the 401 status branch is reached only
				// when the parsed code matches none of the listed values.
				if (errorCode==1008) {
					ApiErrorHandler.applyElsaVoSync(true)
				}
				else if (errorCode in listOf(955, 950, 954)) {
					val hasDisplay = errorResponseObj?.displayData != null
					// For these codes, applyElsaVoSync gets false when the body carries
					// displayData and true otherwise.
					ApiErrorHandler.applyElsaVoSync(!hasDisplay)
					try {
						// A failure while cancelling is logged and swallowed, so error handling
						// continues.
						NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
						NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
					} catch (e:Exception){
						l0.J("MerchantLogger","Error occured",e)
					}
				}

				else if (errorCode in listOf(1020, 715)) {
					ApiErrorHandler.stopSocketServiceFromApp()
					ConfigManager.clearPreferences()
				}
				else if (response.code() == 401) {
					ApiErrorHandler.applyElsaVoSync(true)
				}
				
 
                // update displayData if present
                errorResponseObj?.displayData?.let {
                    ApiErrorHandler.setBlockingError(it)
                    // Marks the error as covered by displayData, which suppresses the later 401
                    // fallback.
                    handled = true
                }

            } catch (e: JsonSyntaxException) {
                // Stored rather than rethrown, so the status code still ends in a ServerException
                // after reporting.
                jsonException = e
            }
        }

        // handle an error body that isn't valid JSON
        jsonException?.let { e ->
            // the server sent text that wasn't valid JSON
            if (response.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
            // Text parts are truncated: for example, a 300-character URL is sent as its first 100
            // characters.
            AnalyticsEvent(
                "api_contract_breach_error",
                arrayOf<String>(
                    "ErrorResponse: ${e.message?.take(85)}",
                    response.raw().request.url.toString().take(100),
                    AppPreferences2.getResId()
                )
            ).send()
            val ex = JsonSyntaxException(e.message.toString())
            ex.stackTrace = e.stackTrace
            ex.initCause(e.cause)

            l0.J(repo.TAG, "Error occured", ex)
        } ?: run {
            // Runs when the body parsed or was absent; a 401 still triggers applyElsaVoSync(true)
            // unless displayData set handled.
            if (!handled && response.code() == 401) {
                ApiErrorHandler.applyElsaVoSync(true)
            }
        }

        // The ErrorResponse is null when the body was missing or malformed.
        Result.failure(ServerException(finalErrorMessage, errorResponseObj, response.code()))

    } catch (e: Throwable) {
        // Connectivity failures pass through unchanged; any other throwable is wrapped in an
        // IOException carrying the generic message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(BaseRepo.getErrorMessage(), e))
        }
    }
}
