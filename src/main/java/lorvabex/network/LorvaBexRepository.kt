/*
 * Exposes LorvaBexAPI's home, reporting and report-download endpoints as suspend functions, each
 * passing its arguments unchanged to one API method inside safeApiCall. The only state is the
 * injected service and the dispatcher, which defaults to Dispatchers.IO and is handed to BaseRepo,
 * so the methods are independent and can be called in any order.
 */
package lorvabex.network

import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.data.repos.BaseRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import lorvabex.data.DownloadReportingRequestData
import lorvabex.data.LorvaBexHomeResponse
import lorvabex.data.ReportingHomeRequestData
import lorvabex.data.ReportingOutletBreakdownResponse
import lorvabex.data.ReportingTabData
import lorvabex.data.ReportingTabsList
import lorvabex.pages.download.reporting.DownloadReportingResponse

/**
 * Thin wrapper over LorvaBexAPI: every call goes through safeApiCall from BaseRepo, so callers
 * receive a Result instead of handling thrown network errors themselves.
 */
class LorvaBexRepository
(   service: LorvaBexAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    // This is public, so callers can reach the raw service and bypass the Result wrapping added
    // here.
    val api = service

    suspend fun getLorvaBexHome(): Result<LorvaBexHomeResponse> = safeApiCall {
        api.getLorvaBexHome()
    }

    // The dates and filters go as separate arguments, while getReportingHomeData gets the same
    // ReportingTabData type from one request object.
    suspend fun getReportingHome(id :String,
                                 filterMap : Map<String,String>,
                                 startDate :String,
                                 endDate :String
    ): Result<ReportingTabData>
            = safeApiCall {

        api.getReportingTabData(
            id,
            filterMap,
            startDate,
            endDate
            )
    }

    // All four parameters are Strings passed on in the same order, so swapping two positions would
    // still compile but send wrong values.
    suspend fun getReportingOutletBreakdown(resId :String,
                                            startDate :String,
                                            endDate :String,
                                            outletId :String
    ): Result<ReportingOutletBreakdownResponse>
            = safeApiCall {

        api.getReportingOutletBreakdown(
            resId,
            startDate,
            endDate,
            outletId
            )
    }

    suspend fun getReportingHomeData(data: ReportingHomeRequestData): Result<ReportingTabData>
            = safeApiCall {
        api.getReportingHomeData(data)
    }

    suspend fun getReportingTabsList(
        map :Map<String,String>
    ): Result<ReportingTabsList>
            = safeApiCall {
        api.getReportingTabsList(map)
    }

    // A LinkedHashMap keeps the insertion order of its entries when handed to the API, and the
    // Result's payload is untyped Any.
    suspend fun downloadReport(
        map :LinkedHashMap<String,String>
    ): Result<GenericBaseResponse<Any>>
            = safeApiCall {
        api.downloadReport(map)
    }

    // This and getDownloadDataResponse both yield DownloadReportingResponse, one from loose string
    // pairs and the other from a typed request.
    suspend fun getDownloadData(map: Map<String,String>): Result<DownloadReportingResponse>
            = safeApiCall {
        api.getDownloadData(map)
    }

    suspend fun getDownloadDataResponse(data: DownloadReportingRequestData): Result<DownloadReportingResponse>
            = safeApiCall {
        api.getDownloadDataResponse(data)
    }

    // Empty companion object, kept so extensions can be declared on LorvaBexRepository.Companion.
    companion object
}
