/*
 * Retrofit endpoint that fetches the configurable home tabs for a view_mode query; returning the
 * raw Response keeps the status and error body readable.
 */
package com.application.services.partner.epicentre.tabconfig

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TabConfigAPI {
    @GET("merchant-gw/app/home/get-configurable-tabs")
    suspend fun getConfigurableTabs(@Query("view_mode") viewMode: String): Response<TabConfigResponseV2>

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
