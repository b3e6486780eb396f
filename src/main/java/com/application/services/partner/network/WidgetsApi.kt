package com.application.services.partner.network

import com.application.services.partner.data.model.BusinessReportWidgetResponse
import retrofit2.Response
import retrofit2.http.GET

interface WidgetsApi {

    @GET("merchant-app/widgets/fetch-business-report-widget")
    suspend fun fetchBusinessReportWidget(): Response<BusinessReportWidgetResponse>
}
