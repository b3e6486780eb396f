package com.application.services.partner.network

import com.application.services.partner.data.GenericBottomTabData
import com.application.services.partner.data.NPSData2
import com.application.services.partner.data.TabsConfig
import com.application.services.partner.data.model.AssetsResponse
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.NotificationsResponse
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The main screen's calls: the bottom tabs, NPS, access permissions, notifications, modal assets,
 * surveys and the SFA flow.
 */
interface TabbedActivityAPI {

    @GET("merchant-app/home/tabs-config")
    suspend fun fetchTabsConfig(
        @Query("force_refresh") forceRefresh: Boolean,
        @Query("source") source: String?,
    ): Response<TabsConfig>

    @GET("merchant-app/home/tabs-config-v2")
    suspend fun fetchTabsConfigV2(
        @Query("source") source: String?,
        @Query("is_onboarding_done") isOnboardingDone: String?,
    ): Response<GenericBottomTabData>

    @GET("merchant-app/nps/get-nps-data")
    suspend fun fetchNPSData(): Response<NPSData2>

    @GET("merchant-app/access/get-access-permission")
    suspend fun getAccessPermission(@Query("permission_key") permissionKey: String?): Response<BaseResponse>

    @FormUrlEncoded
    @POST("merchant-app/assets/acknowledge-impression")
    suspend fun acknowledgeModalImpression(
        @Field("notification_id") notificationId: Int?,
        @Field("modal_id") modalId: String?,
        @Field("modal_type") modalType: String?,
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("merchant-app/notifications/mark-read")
    suspend fun markNotificationRead(
        @Field("notification_id") notificationId: Int,
        @Field("source") source: Int,
    ): Response<BaseResponse>

    @GET("merchant-app/notifications/get-notifications")
    suspend fun fetchNotifications(): Response<NotificationsResponse>

    @GET("merchant-app/assets/get-modal-assets")
    suspend fun fetchModalAssets(): Response<AssetsResponse>

    /** The same assets through the merchant gateway (is_new_assets_enabled). */
    @GET("merchant-gw/app/assets/get-modal-assets")
    suspend fun fetchAssetsFromGateway(): Response<AssetsResponse>

    @FormUrlEncoded
    @POST("merchant-app/nps/set-nps-status")
    suspend fun setNPSStatus(@Field("status") status: Int): Response<BaseResponse>

    @GET("merchant-app/survey/get-survey-details")
    suspend fun fetchSurveyDetails(@Query("form_token") formToken: String?): Response<SurveyResponse>

    @GET("merchant-app/sfa/initiate")
    suspend fun initiateSFA(
        @Query("survey_id") surveyId: String?,
        @Query("sync") sync: Boolean?,
        @Query("has_eligibility_token") hasEligibilityToken: Boolean,
        @Query("eligibility_token") eligibilityToken: String?,
    ): Response<InitiateSFAResponse>

    @POST("merchant-app/sfa/initiate")
    suspend fun initiateSFA(@Body request: InitiateSfaRequest): Response<InitiateSFAResponse>
}
