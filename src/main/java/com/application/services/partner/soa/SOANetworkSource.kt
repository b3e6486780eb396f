/*
 * Retrofit declarations for the statement-of-account screens. They cover order and expense
 * listings, invoices, TDS certificates, payouts and their orders, document and settlement
 * downloads, SOA reports and the payout day preference. Every call is a suspend function returning
 * a raw Response, so callers check success and body themselves. The GET calls take query
 * parameters, while the POST calls send a request object as the body. getInvoices and
 * downloadCertificateS3Url each have two overloads, told apart only by parameter type.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.soa.data.StatementsOverviewData
import com.application.services.partner.soa.data.TransactionsData
import com.application.services.partner.soa.soa.data.CertificateRequest
import com.application.services.partner.soa.soa.data.CertificateResponse
import com.application.services.partner.soa.soa.data.InvoiceRequest
import com.application.services.partner.soa.soa.data.InvoicesResponse
import com.application.services.partner.soa.soa.data.PayoutReport
import com.application.services.partner.soa.soa.data.SettlementResponse
import com.application.services.partner.soa.soa.data.TaxesResponse
import com.application.services.partner.soa.soa.data.request.PayoutDayPreferenceRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SOANetworkSource {

    /**
     * Paging uses limit and offset passed as strings. start_date may be null, and Retrofit drops a
     * query parameter whose value is null.
     */
    @GET("merchant-app/accounting/orders")
    suspend fun getTransactions(
        @Query("start_date") startDate: String?, @Query(
            "end_date"
        ) endDate: String, @Query("limit") limit: String, @Query(
            "offset"
        ) offset: String, @Query("order_id") orderId: String
    ): Response<TransactionsData>

    @GET("merchant-app/accounting/expenses")
    suspend fun getExpenses(
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String,
        @Query("limit") limit: String,
        @Query("offset") offset: String
    ): Response<TransactionsData>

    /**
     * The invoice type is fixed in the path here, whereas getInvoices takes it as a parameter to
     * the same endpoint.
     */
    @GET("merchant-app/accounting/invoices?type=recovery_invoice")
    suspend fun getRecoveryInvoices(): Response<InvoicesResponse>

    @GET("merchant-app/accounting/invoices?type=o2_invoice")
    suspend fun getO2Invoices(): Response<InvoicesResponse>

    /**
     * This overload uses the merchant-app path, while the InvoiceRequest overload posts to the
     * gateway path.
     */
    @GET("merchant-app/accounting/invoices")
    suspend fun getInvoices(@Query("type") invoiceType: String): Response<InvoicesResponse>

    @GET("merchant-app/accounting/tds-certificates")
    suspend fun getTaxes(): Response<TaxesResponse>

    @GET("merchant-app/accounting/payouts")
    suspend fun getSettlements(
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String
    ): Response<SettlementResponse>

    /**
     * getUTROrders and getUTRExpenses share one endpoint and identical parameters, so only the
     * orderType the caller passes separates them. A null utr is left out of the query.
     */
    @GET("merchant-app/accounting/payout-orders")
    suspend fun getUTROrders(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("utr") utrNumber: String?,
        @Query("order_type") orderType: String,
        @Query("billing_reference_id") billingReferenceId: String
    ): Response<TransactionsData>

    @GET("merchant-app/accounting/payout-orders")
    suspend fun getUTRExpenses(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("utr") utrNumber: String?,
        @Query("order_type") orderType: String,
        @Query("billing_reference_id") billingReferenceId: String
    ): Response<TransactionsData>

    /**
     * The whole path string goes out as a single paths value. The CertificateRequest overload
     * posts to the gateway path instead.
     */
    @GET("merchant-app/accounting/download-documents")
    suspend fun downloadCertificateS3Url(@Query("paths") path: String): Response<CertificateResponse>

    /**
     * A null utr is omitted from the query, and the reply is parsed as a PayoutReport.
     */
    @GET("merchant-app/accounting/download-settlements")
    suspend fun getS3UrlDownloadSettlement(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("utr") utr: String?,
        @Query("billing_reference_id") billingReferenceId: String
    ): Response<PayoutReport>

    /**
     * transaction_type is optional and is dropped from the query when null.
     */
    @GET("merchant-gw/app/accounting/get-soa-report")
    suspend fun getSOAReport(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("view") viewType: String,
        @Query("cycle_type") cycleType: String,
        @Query("transaction_type") transactionType: String?
    ): Response<StatementsOverviewData>


    /**
     * Retrofit rejects a null value in a QueryMap, so callers must remove null entries from this
     * map before calling.
     */
    @GET("merchant-gw/app/accounting/generate-soa-report")
    suspend fun generateSOAReport(@QueryMap queryMap: HashMap<String, String?>): Response<PayoutReport>

    @POST("merchant-gw/app/accounting/invoices")
    suspend fun getInvoices(@Body result: InvoiceRequest): Response<InvoicesResponse>

    @POST("merchant-gw/app/accounting/download-invoice")
    suspend fun downloadCertificateS3Url(@Body downloadRequest: CertificateRequest): Response<CertificateResponse>

    /**
     * The reply is parsed into the shared BaseResponse type.
     */
    @POST("merchant-gw/app/accounting/update-payout-day-preference")
    suspend fun updatePayoutDayPreference(@Body payoutDayPreferenceData: PayoutDayPreferenceRequest): Response<BaseResponse>

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
