/*
 * Retrofit suspend endpoints that fetch the customer info contract for a given type and register
 * or unregister it. Each returns the raw Retrofit Response, so callers check the status and body
 * themselves.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.customerinfoaccess.CustomerInfoAccessModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerInfoAccessAPI {
    @GET("merchant-app/customer/info_contract/get")
    suspend fun getCustomerInfoAccessData(
        @Query("type") type: String,
    ): Response<CustomerInfoAccessModel>

    @POST("merchant-app/customer/info_contract/register")
    suspend fun register(): Response<BaseResponse>

    @POST("merchant-app/customer/info_contract/unregister")
    suspend fun unregister(): Response<BaseResponse>
}
