/*
 * Fetches menu score details from the menu API and turns the outcome into a Kotlin Result,
 * returned as Any. Every response, successful or not, first updates the server time offset, the
 * auth token and the blocking error on the shared BaseRepo. A failed response has its error body
 * parsed into an ErrorResponse, and its code picks which SettingsManager side effects run before a
 * ServerException failure is returned. Thrown exceptions are handled separately: cancellation is
 * rethrown, connectivity errors are returned as they are, and anything else is wrapped in an
 * IOException.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Uses the BaseRepo for response bookkeeping and fallback error messages, and the
 * RestaurantMenuRepoImpl only for its menuApi.
 */
class RestaurantMenuRepoImpl12(
    private val repository: BaseRepo,
    private val impl: RestaurantMenuRepoImpl,
    private val includeDetails: Boolean,
) {
    /**
     * Being an operator, the instance is called like a function; callers get a boxed Result
     * holding MenuScoreDetailsResponse or Unit on success, or ServerException,
     * NoConnectivityException or IOException on failure.
     */
    suspend operator fun invoke(): Any {
         try {
             // includeDetails is sent as an int: true sends 1 and false sends 0.
             val response: Response<MenuScoreDetailsResponse> =
                 impl.menuApi.getMenuScoreDetails(if (includeDetails) 1 else 0)

             // These run before the success check, so error responses also update the time offset
             // and token.
             repository.updateServerTimeOffset(response)
             repository.saveAuthToken(response)

             // The repository's blocking error is kept only when its title has text; a null, empty
             // or all-space title passes null instead.
             SettingsManager.setBlockingError(
                 repository.blockingErrorData?.takeIf {
                     !it.title.isNullOrBlank()
                 }
             )

             // A successful response with no body still succeeds, but with Unit as its value.
             if (response.isSuccessful) {
                 response.body()?.let {
                     return Result.success(it)
                 } ?: kotlin.run {
                     return Result.success(Unit)
                 }
             }

             // Starts as the repository's message and is replaced only by a non-null message from
             // the parsed error body.
             var errorMessage: String? = repository.errorMessage
             var errorBody: ErrorResponse? = null
             val responseErrorBody = response.errorBody()
             if (responseErrorBody != null) {
                 try {
                     // Parse the error payload returned by the server
                     errorBody = MerchantApp.gson.fromJson(
                         responseErrorBody.charStream(),
                         object :
                             TypeToken<ErrorResponse>() {}.type
                     )
                     errorBody?.message?.let { errorMessage = it }
                     // Each code below gets its own handling, and every other code falls to the
                     // else branch.
                     when (errorBody?.code) {
                         1008 -> {
                             SettingsManager.applyElsaVoSync(
                                 true
                             )
                         }
                         1020, 715 -> {
                             // The socket service is stopped before preferences are cleared.
                             SettingsManager.stopSocketServiceFromApp()
                             ConfigManager.clearPreferences()
                         }
                         955, 950, 954 -> {
                             // A blocking error with display data calls applyElsaVoSync(false);
                             // without it, applyElsaVoSync(true).
                             if (errorBody?.displayData == null) {
                                 SettingsManager.applyElsaVoSync(
                                     true
                                 )
                             } else {
                                 SettingsManager.applyElsaVoSync(
                                     false
                                 )
                             }
                             // Evicting pooled connections on both named clients makes later
                             // requests open new connections; any exception here is only logged,
                             // and the failure result is still returned.
                             try {
                                 NetworkClientFactory.getPinningClient(
                                     "Sample-Android-Merchant"
                                 ).connectionPool.evictAll()
                                 NetworkClientFactory.getNonPinningClient(
                                     "Sample-Android-Merchant"
                                 ).connectionPool.evictAll()
                             } catch (e: Exception) {
                                 l0.J(
                                     "MerchantLogger",
                                     "Error occured",
                                     e
                                 )
                             }
                         }
                         else -> {
                             // Unknown codes only trigger applyElsaVoSync(true) on HTTP 401.
                             if (response.code() == 401) {
                                 SettingsManager.applyElsaVoSync(
                                     true
                                 )
                             }
                         }
                     }

                     // Server display data replaces the blocking error set above; without it, a
                     // 401 calls applyElsaVoSync(true) again.
                     errorBody?.displayData?.let { error ->
                         SettingsManager.setBlockingError(
                             error
                         )
                     } ?: kotlin.run {
                         if (response.code() == 401) {
                             SettingsManager.applyElsaVoSync(
                                 true
                             )
                         }
                     }
                 } catch (
                     e:
                     JsonSyntaxException,
                 ) {
                     // An unparseable error body still calls applyElsaVoSync(true) on 401, as a
                     // parsed one would.
                     if (response.code() == 401) {
                         SettingsManager.applyElsaVoSync(
                             true
                         )
                     }
                     // Records the parse failure with the exception message cut to 85 characters,
                     // the request URL cut to 100 and the result of AppPreferences2.getResId().
                     AnalyticsEvent(
                         "api_contract_breach_error",
                         arrayOf<String?>(
                             "ErrorResponse: ${e.message?.take(
                                 85,
                             )}",
                             response
                                 .raw()
                                 .request
                                 .url
                                 .toString()
                                 .let {
                                     // For example, a 140-character URL keeps its first 100
                                     // characters, while a 60-character URL is sent whole.
                                     if (it.length >=
                                         100
                                     ) {
                                         it.take(
                                             100,
                                         )
                                     } else {
                                         it
                                     }
                                 },
                             AppPreferences2.getResId()
                         ),
                     ).track()
                     // Logs a fresh JsonSyntaxException that copies the original's message, stack
                     // trace and cause.
                     l0.J(
                         repository.TAG,
                         "Error occured",
                         JsonSyntaxException(e.message.toString()).apply {
                             this.stackTrace = e.stackTrace
                             this.initCause(e.cause)
                         }
                     )
                 }
             } else if (response.code() == 401) {
                 SettingsManager.applyElsaVoSync(
                     true
                 )
             }

             // errorBody is null when there was no body or it failed to parse, and the message may
             // still be null if the repository has none.
             return Result.failure<Any>(
                 ServerException(
                     errorMessage ?: repository.errorMessage,
                     errorBody,
                     response.code(),
                 ),
             )
         } catch (e: Throwable) {
             // Cancellation must keep propagating so the coroutine actually stops instead of
             // returning a Result.
             if (e is CancellationException) throw e
             // Cancellation propagates; connectivity failures pass through unwrapped; anything else
             // becomes an IOException carrying the repository error message.
             if (e is NoConnectivityException) {
                 return Result.failure<Any>(e)
             } else {
                 // The stack trace is printed only for errors that get wrapped, not for
                 // connectivity failures.
                 e.printStackTrace()
                 return Result.failure<Any>(
                     IOException(
                         repository.errorMessage,
                         e,
                     ),
                 )
             }
         }
    }
}
