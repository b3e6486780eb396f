/*
 * Two sets of notification settings. The merchant-app v2 endpoints read and write subscription
 * status, with the write sent as a plain string map. The merchant-gw comms endpoints read all
 * communication preferences and write them through a typed request object.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.notificationsubscription.CommunicationPreferenceResponse
import com.application.services.partner.data.model.notificationsubscription.NotificationResponseData
import com.application.services.partner.data.model.notificationsubscription.NotificationSubscriptionResponse
import com.application.services.partner.data.model.notificationsubscription.PreferenceUpdateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationsAPI {

    @GET("merchant-app/v2/notifications/get-subscription-status")
    suspend fun fetchNotificationSubscriptions(
    ): Response<NotificationSubscriptionResponse>

    /**
     * The string map is serialized as the body; the reply is parsed as NotificationResponseData,
     * not as BaseResponse.
     */
    @POST("merchant-app/v2/notifications/update-subscription-status")
    suspend fun updateNotificationStatus(
        @Body notificationSubscriptionMap: Map<String, String>,
    ): Response<NotificationResponseData>

    /**
     * Takes no parameters. Its write counterpart, updateNotificationPreference, answers with only
     * a BaseResponse.
     */
    @GET("merchant-gw/app/comms/get-preferences")
    suspend fun getAllNotificationPreferences(): Response<CommunicationPreferenceResponse>

    @POST("merchant-gw/app/comms/update-preferences")
    suspend fun updateNotificationPreference(@Body requestBody: PreferenceUpdateRequest): Response<BaseResponse>
}
