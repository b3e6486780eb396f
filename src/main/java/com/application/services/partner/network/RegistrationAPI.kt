/*
 * Sends device data as form fields built from string maps. Push tokens go to an absolute path,
 * whose leading slash drops any path in the base URL, and device details go to a path relative to
 * the base URL.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegistrationAPI {

    /**
     * Notify tokens to the BE
     */
    @FormUrlEncoded
    @POST("/gw/merchant/push/token")
    suspend fun addUserDeviceData(
        @FieldMap bodyMap: Map<String, String>,
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("merchant-app/device-log")
    suspend fun saveDeviceDetails(
        @FieldMap bodyMap: Map<String, String>,
    ): Response<BaseResponse>
}
