/*
 * Fetches restaurant settings page data from a root-relative path with the page fixed in the URL.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.order.models.reviews.ResStatusResponse

import retrofit2.Response
import retrofit2.http.GET

interface ResStatusApi {
    @GET("/merchant-gw/app/restaurant/get-all?page=res_settings")
    suspend fun getResSettingsPageData(): Response<ResStatusResponse>
}
