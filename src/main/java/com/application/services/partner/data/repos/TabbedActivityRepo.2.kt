package com.application.services.partner.data.repos

import com.application.services.partner.data.GenericBottomTabData
import com.application.services.partner.data.NPSData2
import com.application.services.partner.data.TabsConfig
import com.application.services.partner.data.model.AssetsResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.NotificationsResponse
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.network.TabbedActivityAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.u0

/**
 * Every call goes through safeApiCall from BaseRepo, so callers receive a Result instead of a
 * thrown network error.
 */
class TabbedActivityRepo(
    private val networkDataSource: TabbedActivityAPI,
    coroutineDispatcher: CoroutineDispatcher = u0.b
) : BaseRepo(coroutineDispatcher) {

    /**
     * Parameters are passed to the API in swapped order (forceRefresh before source); keep that
     * order if either signature changes.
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

    suspend fun fetchModalAssets(): Result<AssetsResponse> = safeApiCall { networkDataSource.fetchModalAssets() }

    suspend fun setNPSStatus(status: Int): Result<BaseResponse> = safeApiCall { networkDataSource.setNPSStatus(status) }

    suspend fun fetchSurveyDetails(formToken: String?): Result<SurveyResponse> =
        safeApiCall { networkDataSource.fetchSurveyDetails(formToken = formToken) }

    /**
     * The third argument is derived here rather than taken from callers: it is true only when
     * eligibilityToken is non-null and has a non-whitespace character, so null, "" and "  " all
     * send false alongside the raw token.
     */
    suspend fun initiateSFA(surveyId: String?, eligibilityToken: String?, sync: Boolean?) = safeApiCall {
        networkDataSource.initiateSFA(
            surveyId, sync,
            !eligibilityToken.isNullOrBlank(), eligibilityToken
        )
    }
}
