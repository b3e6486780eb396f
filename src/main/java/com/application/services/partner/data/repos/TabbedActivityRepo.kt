/*
 * Repository that sends the partner app's tab, notification, NPS, survey, permission and SFA
 * requests through one TabbedActivityAPI instance and returns each outcome as a Kotlin Result.
 * Most methods wrap a single API call in safeApiCall from BaseRepo, running on the dispatcher
 * passed to the constructor. The private initiateSFA overload handles the raw response itself: it
 * stores the auth token and server time offset, then sets or clears the blocking error in
 * AuthManager. On error responses it parses the error body and, depending on its code, logs the
 * user out, cancels in-flight requests or clears stored configuration.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.AuthManager
import com.elsavo.network.GsonHolder
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.GenericBottomTabData
import com.application.services.partner.data.NPSData2
import com.application.services.partner.data.TabsConfig
import com.application.services.partner.data.model.AssetsResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.NotificationsResponse
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.TabbedActivityAPI
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientProvider
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.IO and is only forwarded to BaseRepo; this class never
 * switches context itself.
 */
class TabbedActivityRepo(
    private val networkDataSource: TabbedActivityAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /** The API itself, for the split-out safe calls that read the response directly. */
    val api: TabbedActivityAPI
        get() = networkDataSource

    /**
     * The arguments are passed to the API in reverse order, forceRefresh first and then source, to
     * match fetchTabsConfig's parameter order on the API.
     */
    suspend fun fetchTabsConfig(source: String?, forceRefresh: Boolean): Result<TabsConfig> =
        safeApiCall { networkDataSource.fetchTabsConfig(forceRefresh, source) }

    suspend fun fetchTabsConfigV2(source: String?, isOnboardingDone: String?): Result<GenericBottomTabData> =
        safeApiCall { networkDataSource.fetchTabsConfigV2(source, isOnboardingDone) }

    suspend fun fetchNPSData(): Result<NPSData2> = safeApiCall { networkDataSource.fetchNPSData() }

    suspend fun getAccessPermission(permissionKey: String?): Result<BaseResponse> =
        safeApiCall { networkDataSource.getAccessPermission(permissionKey) }

    suspend fun acknowledgeModalImpression(
        notificationId: Int?,
        modalId: String?,
        modalType: String?
    ): Result<BaseResponse> =
        safeApiCall { networkDataSource.acknowledgeModalImpression(notificationId, modalId, modalType) }

    suspend fun markNotificationRead(notificationId: Int, source: Int): Result<BaseResponse> =
        safeApiCall { networkDataSource.markNotificationRead(notificationId, source) }

    suspend fun fetchNotifications(): Result<NotificationsResponse> = safeApiCall { networkDataSource.fetchNotifications() }

    /**
     * This call does not go through safeApiCall; it hands the whole repository to modalAssetsCall.
     */
    suspend fun fetchModalAssets(): Result<AssetsResponse> = modalAssetsCall(this)

    suspend fun setNPSStatus(status: Int): Result<BaseResponse> = safeApiCall { networkDataSource.setNPSStatus(status) }

    suspend fun fetchSurveyDetails(formToken: String?): Result<SurveyResponse> =
        safeApiCall { networkDataSource.fetchSurveyDetails(formToken = formToken) }

    /**
     * The third argument is true only when eligibilityToken has visible text. For example, null or
     * "  " gives false, while "abc" gives true. The return type is inferred from the API method.
     */
    suspend fun initiateSFA(surveyId: String?, eligibilityToken: String?, sync: Boolean?) = safeApiCall {
        networkDataSource.initiateSFA(
            surveyId, sync,
            !eligibilityToken.isNullOrBlank(), eligibilityToken
        )
    }

    /**
     * This overload posts an InitiateSfaRequest and builds the Result by hand instead of using
     * safeApiCall, so that it can act on the error code.
     */
    private suspend fun initiateSFA(
        sfaId: String,
        forceUpdate: Boolean?,
        from: String,
    ): Result<InitiateSFAResponse> {
        return try {
            val result = networkDataSource.initiateSFA(InitiateSfaRequest(sfaId, forceUpdate, from))
            // The token and time offset are saved before the status is checked, so they are also
            // taken from error responses.
            saveAuthToken(result)
            updateServerTimeOffset(result)

            val errorData = blockingErrorData
            // A blocking error is set from blockingErrorData on every call and can be
            // replaced below by the error body's displayData.
            if (errorData?.title.isNullOrBlank()) {
                // a blocking error without a title is cleared
                AuthManager.setBlockingError(null)
            } else AuthManager.setBlockingError(errorData)

            if (result.isSuccessful)
                Result.success(result.body() ?: Unit as InitiateSFAResponse)
            else {
                // The message starts as the repository's default errorMessage and is replaced only
                // when the parsed body has a message.
                var errorMsg = errorMessage
                var errorResponse: ErrorResponse? = null
                try {
                    // The error body is read once as a character stream and parsed with Gson.
                    // Malformed JSON is caught below as a JsonSyntaxException.
                    result.errorBody()?.let { problemBody ->
                        errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                            problemBody.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { errorMsg = it }

                        // A missing code falls into the else branch, where only an HTTP 401 status
                        // triggers the logout sync.
                        when (errorResponse?.code) {
                            1008 -> {
                                AuthManager.applyElsaVoSync(isLogoutCall = true)
                            }

                            // For these codes, isLogoutCall is true only when the body has no
                            // displayData. Both network clients then cancel all queued and running
                            // calls, and any failure while doing so is only logged.
                            955, 950, 954 -> {
                                AuthManager.applyElsaVoSync(isLogoutCall = errorResponse?.displayData == null)
                                try {
                                    NetworkClientProvider.getPrimaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                    NetworkClientProvider.getSecondaryClient("Zomato-Android-Merchant").dispatcher.cancelAll()
                                } catch (e: Exception) {
                                    l0.J("MerchantLogger", "Error occured", e)
                                }
                            }

                            1020, 715 -> {
                                AuthManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                if (result.code() == 401) AuthManager.applyElsaVoSync(isLogoutCall = true)
                            }
                        }
                        // Any displayData replaces the blocking error that was set from
                        // blockingErrorData above.
                        errorResponse?.displayData?.let { AuthManager.setBlockingError(it) }
                    } ?: run {
                        // no error body or no display data to show
                        if (result.code() == 401) AuthManager.applyElsaVoSync(isLogoutCall = true)
                    }
                } catch (ex: JsonSyntaxException) {
                    // When the body cannot be parsed, a 401 still triggers the logout sync. An
                    // analytics event then records the parser message cut to 85 characters and the
                    // request URL cut to 100.
                    if (result.code() == 401) AuthManager.applyElsaVoSync(isLogoutCall = true)
                    AnalyticsEvent(
                        eventName = "api_contract_breach_error",
                        "ErrorResponse: ${ex.message?.take(85)}",
                        result.raw().request.url.toString().take(100),
                        AppPreferences2.resId,
                    ).send()
                    // The logged exception copies the message, stack trace and cause of the parse
                    // error.
                    l0.J(TAG, "Error occured", JsonSyntaxException(ex.message.toString()).apply {
                        stackTrace = ex.stackTrace
                        initCause(ex.cause)
                    })
                }
                // errorResponse can still be null here, if there was no body or parsing failed.
                // Either way, the HTTP status code is always kept.
                Result.failure(
                    ServerException(
                        errorMsg,
                        errorResponse,
                        result.code()
                    )
                )
            }
        } catch (ex: Throwable) {
            // A NoConnectivityException is returned unchanged, so callers can tell it apart. Every
            // other throwable is wrapped in an IOException with the default message.
            if (ex is NoConnectivityException)
                Result.failure(ex)
            else {
                ex.printStackTrace()
                Result.failure(IOException(errorMessage, ex))
            }
        }
    }

}
