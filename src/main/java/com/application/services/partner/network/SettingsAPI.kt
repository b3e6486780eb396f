package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.MoreSectionResponse
import com.application.services.partner.data.model.OnboardResResponse
import com.application.services.partner.data.model.ResDeviceResponse
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.data.model.login.CountryResponse
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.data.model.login.ResTokenResponse
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.data.model.order.DeliveryStatusAlertData
import com.application.services.partner.data.model.order.GetAllOrdersResponse
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import com.application.services.partner.data.repos.SetScheduleOffRequest
import com.application.services.partner.data.repos.StatusToggleRequest
import com.application.services.partner.data.repos.ToggleSelfDeliveryRequest
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSfaRequest
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.VerifySfaRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Restaurant settings: online/offline status, scheduled off windows, delivery mode, the "more"
 * screen, devices and logout.
 */
interface SettingsAPI {

    @POST("merchant-app/restaurant/schedule-off")
    suspend fun setScheduleOff(@Body body: SetScheduleOffRequest): Response<ScheduleResponse>

    @POST("merchant-app/restaurant/schedule-go-online")
    suspend fun scheduleGoOnline(@Query("source") source: String): Response<BaseResponse>

    @POST("merchant-app/feedback/share")
    suspend fun shareFeedback(@Body data: ShareFeedbackData): Response<Any>

    @POST("merchant-app/restaurant/toggle-status")
    suspend fun toggleRestaurantStatus(@Body body: StatusToggleRequest): Response<ResStatusToggleResponse>

    @POST("merchant-app/restaurant/toggle-self-delivery")
    suspend fun toggleSelfDeliveryStatus(@Body body: ToggleSelfDeliveryRequest): Response<BaseResponse>

    @GET("merchant-app/countries/get-all")
    suspend fun fetchCountries(): Response<CountryResponse>

    @GET("merchant-app/restaurant/delivery-alert-config")
    suspend fun getDeliveryAlertConfig(): Response<DeliveryStatusAlertData>

    @GET("merchant-app/more/get-settings")
    suspend fun getMoreSettings(@Query("source") source: String): Response<MoreSectionResponse>

    @GET("merchant-app/orders/get-order-ids")
    suspend fun getOrderIds(): Response<GetAllOrdersResponse>

    @GET("merchant-app/restaurant/delivery-status")
    suspend fun getResDeliveryStatus(): Response<ResDeliveryStatusResponse>

    @GET("merchant-app/restaurant/devices-count")
    suspend fun getResDevicesCount(): Response<ResDeviceResponse>

    @GET("merchant-app/restaurant/get-token")
    suspend fun getResToken(@Query("res_id") resId: String): Response<ResTokenResponse>

    @POST("merchant-app/logout-all-devices/initiate")
    suspend fun logoutFromAllDevicesInit(@Body request: InitiateSfaRequest): Response<InitiateSFAResponse>

    @POST("merchant-app/logout-all-devices/verify")
    suspend fun logoutFromAllDevicesVerify(@Body request: VerifySfaRequest): Response<VerifySFAResponse>

    /**
     * forceLogout is 1 to force the logout, 0 otherwise.
     */
    @POST("merchant-app/logout")
    suspend fun logoutMerchant(@Query("force_logout") forceLogout: Int = 0): Response<BaseResponse>

    @POST("merchant-app/restaurant/onboard")
    suspend fun onboardRes(): Response<OnboardResResponse>
}
