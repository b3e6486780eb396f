/*
 * Retrofit declaration of a suspend GET that fetches rider details for a tab_id, passed in as
 * orderId, and a res_id, returning the raw Response.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.order.models.RiderLocationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RiderLocationAPI {

    @GET("merchant-app/logistic/get-rider-details")
    suspend fun getRiderLocation(

            @Query("tab_id") orderId: String,
            @Query("res_id") resID: String): Response<RiderLocationResponse>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
