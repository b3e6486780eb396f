package com.zomato.karma.network

import com.zomato.karma.deviceInfo.DeviceInfoData
import com.zomato.karma.deviceInfo.KarmaInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends the collected device information to the karma service.
 */
interface KarmaNetworkService {

    @POST("{gateway_identifier}/{service_type}/device-info")
    suspend fun sendDeviceInfo(
        @Path("gateway_identifier") gatewayIdentifier: String,
        @Path("service_type") serviceType: String,
        @Body deviceInfo: DeviceInfoData
    ): Response<KarmaInfoResponse>
}
