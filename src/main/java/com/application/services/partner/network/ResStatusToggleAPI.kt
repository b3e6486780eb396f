/*
 * Fetches the offline reasons list, parsed as RestaurantOff; the call takes no parameters.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.RestaurantOff
import retrofit2.Response
import retrofit2.http.GET

interface ResStatusToggleAPI {

    @GET("merchant-app/ad-status/reasons")
    suspend fun fetchOfflineReasons(): Response<RestaurantOff>
}
