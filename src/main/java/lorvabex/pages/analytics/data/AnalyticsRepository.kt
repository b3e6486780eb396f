/*
 * Fetches analytics snippet data on a background dispatcher and returns the outcome as a Result.
 * Every response first has its auth token saved, the server time offset updated and the base
 * repo's blocking error published. On an HTTP error the body is parsed into an ErrorResponse,
 * certain server codes trigger SettingsManager actions, and an unparseable body is reported as an
 * analytics event. Any thrown failure becomes a failed Result: a NoConnectivityException
 * unchanged, anything else wrapped in an IOException.
 */
package lorvabex.pages.analytics.data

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
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class AnalyticsRepository(
    private val service: AnalyticsAPI,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
): BaseRepo(coroutineDispatcher) {
    /**
     * A null params map is sent as an empty map, so the request has no query parameters. Anything
     * thrown inside, including from the error handlers, ends in the outer catch.
     */
    suspend fun getAnalyticsData(params: Map<String, String>?): Result<GenericSnippetResponse> = withContext(coroutineDispatcher) {
        try {
            val response  = service.getAnalyticsData(params ?: mapOf())
            saveAuthToken(response)
            updateServerTimeOffset(response)

            // Null is passed on when there is no blocking error or its title is blank.
            val errorData = getBlockingErrorData()?.takeIf { it.title.isNullOrBlank().not() }
            SettingsManager.setBlockingError(errorData)

            if (response.isSuccessful) {
                return@withContext Result.success(response.body() ?: Unit as GenericSnippetResponse)
            } else {
                var error : ErrorResponse? = null
                // Starts as the generic message and is replaced by the error body's message when
                // one is parsed.
                var errorMessage: String? = getErrorMessage()
                var gsonphariJarException: JsonSyntaxException? = null

                try{
                    // The lambda's last expression makes handled null whenever the body lacks
                    // display data, not only when there is no body. So a 401 without display data
                    // calls applyElsaVoSync(true) twice.
                    val handled = response.errorBody()?.let { e ->
                        val errorResponse: ErrorResponse? =
                            MerchantApp.getGson().fromJson(e.charStream(), object :
                                TypeToken<ErrorResponse?>() {}.type)
                        error = errorResponse

                        errorResponse?.message?.let { errorMessage = it }
                        val errodata = errorResponse?.displayData
                        // Server error codes that need special handling
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            // The sync flag is set only when the body has no display data. Then
                            // all queued and running calls on both clients are cancelled, and a
                            // failure while cancelling is caught so error handling goes on.
                            955, 950, 954 ->{
                                SettingsManager.applyElsaVoSync(errodata== null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }
                            else ->{
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        // Display data from the body replaces the blocking error set earlier in
                        // this call.
                        errorResponse?.displayData?.let { SettingsManager.setBlockingError(it) }
                    }
                    // No error body or no display data to show
                    if (handled == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                }catch (e: JsonSyntaxException){
                    // The parse failure is kept so handling continues and a ServerException is
                    // still returned.
                    gsonphariJarException = e
                }

                gsonphariJarException?.let { exception ->
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        tags =
                        arrayOf<String?>(
                            "ErrorResponse: " + exception.message?.take(85),
                            response.raw().request.url.toString().let {
                                // Caps the URL tag at 100 characters, so a 150-character URL is
                                // sent as its first 100.
                                if (it.length >= 100) it.take(100) else it
                            },
                            AppPreferences2.getResId()
                        )
                    )
                        .send()
                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(exception.message.toString()).apply {
                            stackTrace = exception.stackTrace
                            initCause(exception.cause)
                        }
                    )
                }

                // error stays null when the body is missing or unparseable, and the message then
                // falls back to the generic one.
                return@withContext Result.failure(ServerException(errorMessage.orEmpty(), error, response.code()))
            }
        } catch (throwable: Throwable) {
            // A connectivity failure is returned unchanged, so callers can tell it apart from
            // other failures, which are wrapped with the generic message and keep the original as
            // cause.
            if (throwable is NoConnectivityException) {
                return@withContext Result.failure(throwable)
            }
            throwable.printStackTrace()
            return@withContext Result.failure(IOException(getErrorMessage(), throwable))
        }
    }
}
