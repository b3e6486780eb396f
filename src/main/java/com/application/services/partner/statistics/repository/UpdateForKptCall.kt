/*
 * Calls the statistics API's updateForKpt for a restaurant id and converts the HTTP response into
 * a Result. The BaseRepo first refreshes the auth token and server time offset from every
 * response, whether or not it succeeded. On failure, Gson parses the error body into an
 * ErrorResponse. Its code selects side effects in ApiErrorHandler and ConfigManager, and its
 * displayData, when present, becomes the blocking error. Every error response ends as a
 * ServerException carrying the message, the parsed body and the HTTP code.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.ApiErrorHandler
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.statistics.data.forkpt.UpdatedForKpt
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns a failure instead of throwing: NoConnectivityException passes through unchanged, any
 * other throwable is wrapped in an IOException carrying the repo's error message. Only coroutine
 * cancellation is rethrown.
 */
internal suspend fun updateForKptCall(baseRepo: BaseRepo, repository: StatisticsHomeRepository, resId: String, forKpt: String): Result<UpdatedForKpt> {
		try {
			val response = repository.api.updateForKpt(resId, forKpt)
			// These steps run before the success check, so error responses also update the token
			// and offset.
			baseRepo.run {
				saveAuthToken(response)
				updateServerTimeOffset(response)
				// Only a blocking error with a non-blank title is forwarded; otherwise null is
				// passed.
				ApiErrorHandler.setBlockingError(getBlockingErrorData()?.takeIf {
					!it.title.isNullOrBlank()
				})
				if (response.isSuccessful) {
					return Result.success(response.body() ?: Unit as UpdatedForKpt)
				} else {
					// Starts as the repo's generic message and is replaced by the server's message
					// when the body has one.
					var errorMessage = baseRepo.errorMessage
					var errorResponse: ErrorResponse? = null
					var apiContractBreachException: JsonSyntaxException? = null
					try {
						// Set only when displayData was applied, so the later 401 check fires only
						// if nothing was shown.
						var isHandled = false
						response.errorBody()?.let {
							errorResponse = MerchantApp.gson.fromJson(it.charStream(), ErrorResponseTypeToken().type)
							errorResponse?.message?.let { errorMessage = it }
							when (errorResponse?.code) {
								1008 -> {
									ApiErrorHandler.applyElsaVoSync(true)
								}
								950, 954, 955, 1020, 715 -> {
									when (errorResponse?.code) {
										955, 950, 954 -> {
											// Passes true only when the server supplied no
											// displayData.
											ApiErrorHandler.applyElsaVoSync(errorResponse?.displayData == null)
											try {
												// Cancels queued and running calls on both HTTP
												// clients; any exception here is caught so handling
												// continues.
												NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
												NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
											} catch (e: Exception) {
												l0.J("MerchantLogger", "Error occured", e)
											}
										}
										715, 1020 -> {
											ApiErrorHandler.stopSocketServiceFromApp()
											ConfigManager.clearPreferences()
										}
									}
								}
								else -> {
									if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
										ApiErrorHandler.applyElsaVoSync(true)
									}
								}
							}
							errorResponse?.displayData?.let {
								ApiErrorHandler.setBlockingError(it)
								isHandled = true
							}
						}
						// Also covers a 401 whose error body is null.
						if (!isHandled && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
							ApiErrorHandler.applyElsaVoSync(true)
						}
					} catch (e: JsonSyntaxException) {
						apiContractBreachException = e
					}
					// Example: a 500 whose body isn't valid JSON sends the analytics event and
					// yields ServerException(generic message, null, 500).
					return apiContractBreachException?.let {
						if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
							ApiErrorHandler.applyElsaVoSync(true)
						}
						// Report the unparsable error body as an API contract breach
						val url = response.raw().request.url.toString()
						// Fields: parse message capped at 85 characters, request URL capped at
						// 100, and the current resId.
						AnalyticsEvent(
							"api_contract_breach_error",
							arrayOf(
								"ErrorResponse: " + it.message?.take(85),
								if (url.length >= 100) url.take(100) else url,
								PartnerSettings.resId
							)
						).send()
						// A new JsonSyntaxException carrying the original message, stack trace and
						// cause is passed instead of the caught one.
						l0.J(baseRepo.TAG, "Error occured", JsonSyntaxException(it.message.toString()).apply {
							stackTrace = it.stackTrace
							initCause(it.cause)
						})
						Result.failure(ServerException(errorMessage, errorResponse, response.code()))
					}
							?: Result.failure(ServerException(errorMessage, errorResponse, response.code()))

				}
			}
		} catch(t: Throwable) {
			// This keeps a cancelled coroutine from being turned into a failed Result.
			if (t is CancellationException) throw t
			return if (t is NoConnectivityException) {
				Result.failure(t)
			} else {
				t.printStackTrace()
				Result.failure(IOException(baseRepo.errorMessage, t))
			}
		}
	}
