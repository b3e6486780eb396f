/*
 * Declares a Retrofit service whose suspend functions map to owner-hub endpoints: home data,
 * reporting tabs, per-tab data, a multi-outlet breakdown, report download and download data. Each
 * call returns a retrofit2 Response wrapping a typed body, so callers must check success and read
 * the body themselves. Filter maps on GET calls are marked as already encoded, so callers must
 * percent-encode their keys and values before passing them.
 */
package lorvabex.network

import com.application.services.partner.data.model.GenericBaseResponse
import lorvabex.data.DownloadReportingRequestData
import lorvabex.data.LorvaBexHomeResponse
import lorvabex.data.ReportingHomeRequestData
import lorvabex.data.ReportingOutletBreakdownResponse
import lorvabex.data.ReportingTabData
import lorvabex.data.ReportingTabsList
import lorvabex.pages.download.reporting.DownloadReportingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * This interface holds API calls related to owner hub
 */
interface LorvaBexAPI {

    companion object{
        const val initialValue = 0
    }

    @GET("merchant-gw/app/owner-hub/home")
    suspend fun getLorvaBexHome(): Response<LorvaBexHomeResponse>

    @GET("merchant-gw/app/owner-hub/reporting/get-all-tabs")
    suspend fun getReportingTabsList(
        @QueryMap(encoded = true) selectedFilters: Map<String,String>
    ): Response<ReportingTabsList>

    /**
     * Retrofit builds the URL from the selected tab, then the filter map entries, then the date
     * and time period, so a filter key named like one of these is sent twice.
     */
    @GET("merchant-gw/app/owner-hub/reporting/get-tab-data")
    suspend fun getReportingTabData(
        @Query(value = "selected_tab") selectedTab : String,
        @QueryMap(encoded = true)selectedFilters: Map<String, String>,
        @Query(value = "selected_date") selectedDate : String,
        @Query(value = "selected_time_period") selectedTimePeriod : String,
    ): Response<ReportingTabData>

    /**
     * The widget argument goes out under the query name "filter", not under a name matching the
     * parameter.
     */
    @GET("merchant-gw/app/owner-hub/reporting/multi-outlet-breakdown")
    suspend fun getReportingOutletBreakdown(
        @Query(value = "selected_tab") selectedTab : String,
        @Query(value = "selected_date") selectedDate : String,
        @Query(value = "selected_time_period") selectedTimePeriod : String,
        @Query(value = "filter") selectedWidget : String,
    ): Response<ReportingOutletBreakdownResponse>

    /**
     * The body type is Any, so callers get no typed payload and should rely on the response
     * status.
     */
    @POST("merchant-gw/app/owner-hub/reporting/download")
    suspend fun downloadReport(
        @Body selectedFilters: Map<String, String>
    ): Response<GenericBaseResponse<Any>>

    @GET("merchant-gw/app/owner-hub/reporting/get-download-data")
    suspend fun getDownloadData(
        @QueryMap(encoded = true )selectedFilters: Map<String, String>
    ): Response<DownloadReportingResponse>

    @POST("merchant-gw/app/owner-hub/reporting/get-download-data-response")
    suspend fun getDownloadDataResponse(
        @Body downloadReportingRequestData: DownloadReportingRequestData
    ): Response<DownloadReportingResponse>

    /**
     * This returns the same ReportingTabData type as getReportingTabData, so both results can be
     * handled the same way.
     */
    @POST("merchant-gw/app/owner-hub/reporting/get-home-data")
    suspend fun getReportingHomeData(@Body  reportingHomeRequestData:ReportingHomeRequestData):Response<ReportingTabData>

}
