/*
 * Declares Retrofit endpoints for order history: two list calls take a caller-built filter map,
 * and a details call fetches one past order by id, view and outlet.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.order.PastOrderItemData
import com.application.services.partner.data.model.order.PastOrdersDataResponse
import com.application.services.partner.data.model.order.PastOrdersResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PastOrdersAPI {
    /**
     * Raw filters: encoded = true means values must already be URL-encoded, and null values make
     * Retrofit throw.
     */
    @GET("merchant-app/orders/get-all")
    suspend fun fetchPastOrders(
        @QueryMap(encoded = true) map:Map<String, String>
    ): Response<PastOrdersResponse>


    @GET("merchant-gw/app/order/history/get-all")
    suspend fun fetchPastOrdersSnippets(
        @QueryMap(encoded = true) map:Map<String, String>
    ): Response<PastOrdersDataResponse>


    /**
     * Uses order_id here, unlike tab_id in OrdersAPI.
     */
    @GET("merchant-gw/app/order/history/order-details")
    suspend fun getOrderDetails(
        @Query("order_id") orderId:String,
        @Query("view") view:String,
        @Query("res_id") resId:String,
    ): Response<PastOrderItemData>


}
