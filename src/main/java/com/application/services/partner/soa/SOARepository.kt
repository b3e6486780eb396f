/*
 * Exposes the partner statement-of-account API as suspend functions that each return a Result.
 * Every method hands its arguments unchanged to the matching SOANetworkSource call, except that
 * the two payout-order lookups add a fixed order type and report generation copies its map. Each
 * call runs inside withContext on the dispatcher held by BaseRepo and is wrapped in safeApiCall,
 * whose Result is returned as is. The repository keeps no state beyond the network source and the
 * dispatcher, so its calls can be made in any order.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher is passed to BaseRepo, which exposes it as dispatcher; it defaults to
 * Dispatchers.IO, and a caller such as a test can supply its own.
 */
class SOARepository(
    private val service: SOANetworkSource,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /** The API the repository's calls go to, for the safe-call helpers that run on a repository. */
    val networkSource: SOANetworkSource
        get() = service

    suspend fun getTransactions(
        order_id: String,
        limit: String,
        from: String,
        to: String,
        filters: String
    ): Result<TransactionsData> {
        // withContext suspends the caller until the call finishes on the dispatcher, then returns
        // safeApiCall's Result; every method below follows this same pattern.
        return withContext(dispatcher) {
            safeApiCall { service.getTransactions(order_id, limit, from, to, filters) }
        }
    }

    suspend fun getUTROrders(
        utr: String,
        limit: String,
        from: String,
        to: String
    ): Result<TransactionsData> {
        return withContext(dispatcher) {
            // The network call takes the order type between from and to, unlike this method's own
            // parameter order, so positional arguments must stay in this order.
            safeApiCall { service.getUTROrders(utr, limit, from, ORDER_TYPE_ORDERS, to) }
        }
    }

    suspend fun getUTRExpenses(
        utr: String,
        limit: String,
        from: String,
        to: String
    ): Result<TransactionsData> {
        return withContext(dispatcher) {
            // This is the same request shape as getUTROrders but with ORDER_TYPE_EXPENSES, so one
            // UTR yields either its orders or its expenses.
            safeApiCall { service.getUTRExpenses(utr, limit, from, ORDER_TYPE_EXPENSES, to) }
        }
    }

    suspend fun getSettlements(from: String, to: String): Result<SettlementResponse> {
        return withContext(dispatcher) {
            safeApiCall { service.getSettlements(from, to) }
        }
    }

    suspend fun getS3UrlDownloadSettlement(
        order_id: String,
        limit: String,
        from: String,
        to: String
    ): Result<PayoutReport> {
        return withContext(dispatcher) {
            safeApiCall { service.getS3UrlDownloadSettlement(order_id, limit, from, to) }
        }
    }

    suspend fun getSOAReport(
        order_id: String,
        limit: String,
        from: String,
        to: String,
        filters: String?
    ): Result<StatementsOverviewData> {
        // A null filters value is passed straight through to the network source, which accepts a
        // nullable value here.
        return withContext(dispatcher) {
            safeApiCall { service.getSOAReport(order_id, limit, from, to, filters) }
        }
    }

    suspend fun getInvoices(
        request: InvoiceRequest
    ): Result<InvoicesResponse> {
        return withContext(dispatcher) {
            safeApiCall { service.getInvoices(request) }
        }
    }

    /**
     * This overload fetches invoices by a single id string instead of an InvoiceRequest; both
     * return InvoicesResponse.
     */
    suspend fun getInvoices(id: String): Result<InvoicesResponse> {
        return withContext(dispatcher) {
            safeApiCall { service.getInvoices(id) }
        }
    }

    suspend fun getRecoveryInvoices(): Result<InvoicesResponse> {
        return withContext(dispatcher) {
            safeApiCall { service.getRecoveryInvoices() }
        }
    }

    suspend fun getO2Invoices(): Result<InvoicesResponse> {
        return withContext(dispatcher) {
            safeApiCall { service.getO2Invoices() }
        }
    }

    companion object {
        const val NONE = 0

        /**
         * The payout-orders call's order_type for a payout's orders and for its expenses (the one
         * endpoint serves both). PLACEHOLDER values, named after the accounting endpoints.
         */
        const val ORDER_TYPE_ORDERS = "orders"
        const val ORDER_TYPE_EXPENSES = "expenses"
    }


    /**
     * The success type is nullable, so a successful Result may carry no certificate and callers
     * must check for null.
     */
    suspend fun downloadCertificateS3Url(request: CertificateRequest): Result<CertificateResponse?> {
        return withContext(dispatcher) {
            safeApiCall {
                service.downloadCertificateS3Url(request)
            }
        }
    }

    /**
     * This overload identifies the certificate by order_id alone rather than by a
     * CertificateRequest.
     */
    suspend fun downloadCertificateS3Url(order_id: String): Result<CertificateResponse?> {
        return withContext(dispatcher) {
            safeApiCall {
                service.downloadCertificateS3Url(order_id)
            }
        }
    }

    /** The TCS tab's list: the o2 invoices, each with its TCS certificate path. */
    suspend fun getTCS(): Result<InvoicesResponse> = getO2Invoices()

    /**
     * The TDS tab's data comes from the network source's getTaxes call.
     */
    suspend fun getTDS(): Result<TaxesResponse> {
        return withContext(dispatcher) {
            safeApiCall { service.getTaxes() }
        }
    }

    suspend fun generateSOAReport(map: HashMap<String, String>): Result<PayoutReport> {
        return withContext(dispatcher) {
            safeApiCall {
                // The HashMap constructor copies the entries into a map typed with nullable
                // values, which matches the network source's parameter; the caller's map itself is
                // not handed on.
                service.generateSOAReport(HashMap<String, String?>(map))
            }
        }
    }


    /**
     * This takes the same paging and date-range arguments as getTransactions but has no filters
     * parameter.
     */
    suspend fun getExpenses(
        order_id: String,
        limit: String,
        from: String,
        to: String
    ): Result<TransactionsData> {
        return withContext(dispatcher) {
            safeApiCall { service.getExpenses(order_id, limit, from, to) }
        }
    }

    /**
     * The call returns a plain BaseResponse, which carries no payout data back to the caller.
     */
    suspend fun updatePayoutDayPreference(request: PayoutDayPreferenceRequest): Result<BaseResponse> {
        return withContext(dispatcher) {
            safeApiCall { service.updatePayoutDayPreference(request) }
        }
    }
}
