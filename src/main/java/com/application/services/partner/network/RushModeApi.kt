/*
 * Rush mode endpoints: load the rush-mode UI for an action query, and post a RushModeToggleData
 * body to toggle rush mode, which answers with a RushModeResponse.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.data.model.order.RushModeResponse
import com.application.services.partner.data.model.order.RushModeToggleData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RushModeApi {

    @GET("merchant-app/rush-mode/get-ui")
    suspend fun getRushModeInfo(
        @Query("action") action: String,
    ): Response<OrderRushModeUiResponse>

    @POST("merchant-app/rush-mode/toggle")
    suspend fun toggleRushMode(
        @Body body: RushModeToggleData,
    ): Response<RushModeResponse>
}
