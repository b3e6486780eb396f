/*
 * Retrofit suspend endpoints for delivery settings: a snippet list for a view mode, the admin
 * status sheet config built from free-form query parameters, and a POST that sends an arbitrary
 * map as the request body.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.deliverysettings.DeliverySettingsResponse
import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DeliverySettingsAPI {

    @GET("merchant-gw/app/delivery-settings")
    suspend fun getDeliverySettingsList(
        @Query("view_mode") viewMode: String,
    ): Response<GenericSnippetResponse>

    @GET("merchant-gw/app/admin-status-config")
    suspend fun getAdminBottomSheetConfig(
        @QueryMap params: Map<String, String>,
    ): Response<DeliverySettingsResponse>

    /**
     * Keeps the map's value type as plain Object in the Java signature instead of a wildcard, so
     * Retrofit can find a body converter for Map<String, Any>.
     */
    @JvmSuppressWildcards
    @POST("merchant-gw/app/update-delivery-settings")
    suspend fun toggleAdminStatus(
        @Body params: Map<String, Any>,
    ): Response<BaseResponse>
}
