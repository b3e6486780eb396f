/*
 * Fetches the UI description of a bottom sheet for a view and a restaurant id, with extra query
 * parameters taken from a map. It also posts the typed self-delivery toggle request.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericPageUIResponse
import com.application.services.partner.data.model.SelfDeliveryToggleRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GenericBottomSheetAPIs {

    /**
     * view and res_id are sent on every call; parameters adds any further keys to the same query
     * string.
     */
    @GET("merchant-gw/app/bottom-sheet/ui")
    suspend fun getBottomSheetUI(
        @Query("view") view: String,
        @Query("res_id") resId: String,
        @QueryMap parameters: Map<String, String>,
    ): Response<GenericPageUIResponse>

    @POST("merchant-gw/app/self-delivery-toggle")
    suspend fun toggleSelfDelivery(
        @Body selfDeliveryToggleRequest: SelfDeliveryToggleRequest,
    ): Response<BaseResponse>
}
