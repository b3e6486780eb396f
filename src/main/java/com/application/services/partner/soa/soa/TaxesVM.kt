/*
 * Holds the state for the taxes screen and turns taxes and invoices responses into list rows. The
 * selected period also serves as the last response's meta. The row builders do their work on the
 * Default dispatcher and return new lists.
 */
package com.application.services.partner.soa.soa

import androidx.annotation.DrawableRes
import com.application.services.partner.R
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.soa.data.InvoiceMeta
import com.application.services.partner.soa.soa.data.InvoicesResponse
import com.application.services.partner.soa.soa.data.TaxesResponse
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class TaxesVM(val repository: SOARepository) : BaseViewModel() {
    var selectedPeriod: InvoiceMeta? = null
    var offset: String? = ""
    var pendingQuery = ""
    /**
     * TabSelectionListener cancels this job and swaps in a fresh one on every tab switch.
     */
    var job: Job = Job()

    /** The statement id the last taxes response came with. */
    var statementId: String? = null

    /** The last response's meta (tab titles, empty state title): the selected period. */
    var meta: InvoiceMeta?
        get() = selectedPeriod
        set(value) {
            selectedPeriod = value
        }

    /** The empty state's title for the selected period. */
    val selectedPeriodText: String?
        get() = selectedPeriod?.noTransactionTitle

    /** The TDS tab's rows: per certificate a title, a download button and a spacer. */
    suspend fun curateTdsRvData(response: TaxesResponse): List<ListItem> = withContext(Dispatchers.Default) {
        // A new list is filled by the three-argument curateTdsRvData on the Default dispatcher and
        // returned as a List.
        ArrayList<ListItem>().also { curateTdsRvData(response, it, this@TaxesVM) }
    }

    /** The TCS tab's rows: per invoice a title, a download button and a spacer. */
    suspend fun curateTcsRvData(response: InvoicesResponse): List<ListItem> = withContext(Dispatchers.Default) {
        ArrayList<ListItem>().also { CurateTcsRvDataContinuation(response, it, this@TaxesVM).curateTcsRvData() }
    }

    companion object {
    }

    /**
     * Each entry is inserted at index 0, so the list ends in reverse call order. UNDEDUCTED_OBR
     * comes first and TOTAL_TDS comes last.
     */
    private suspend fun buildTaxItems(response: TaxesResponse): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()
        withContext(Dispatchers.Default) {
            fun add(key: String, value: Double?, @DrawableRes badge: Int, @DrawableRes icon: Int) {
                // A null amount is still turned into a row, since toInvoiceDecimalFormat is called
                // on the nullable Double.
                items.add(0, ListItem(SOATaxEntry(key, value.toInvoiceDecimalFormat(), badge, icon)))
            }
            // When response.data is null, no rows are added and an empty list comes back.
            response.data?.run {
                add("SOA_TAX_TOTAL_TDS", totalTax, R.drawable.shape_badge_blue, R.drawable.ic_orange_rupee)
                add("SOA_TAX_DEDUCTED_TDS", deductedTax, R.drawable.shape_badge_green_tinted, R.drawable.ic_rupee)
                add("SOA_TAX_UNDEDUCTED_TDS", undeductedTax, R.drawable.shape_badge_red_tinted, R.drawable.ic_red_clock)
                add("SOA_TAX_DEDUCTED_OBR", deductedIGST, R.drawable.shape_badge_green_tinted, R.drawable.ic_rupee)
                add("SOA_TAX_UNDEDUCTED_OBR", undeductedIGST, R.drawable.shape_badge_red_tinted, R.drawable.ic_red_clock)
            }
        }
        return items
    }

    private suspend fun buildInvoiceItems(response: InvoicesResponse): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()
        withContext(Dispatchers.Default) {
            // Missing invoice data becomes an empty list, so the result then holds only the
            // summary row.
            val list = response.data?.invoices ?: emptyList()
            items.addAll(list.mapIndexed { _, invoice -> ListItem(invoice) })
            // The summary entry goes in last but at index 0, so it sits above every invoice row.
            // It shows meta.totalAmount under TAX_INVOICE_KEY.
            items.add(0, ListItem(SOATaxEntry("TAX_INVOICE_KEY", response.data?.meta?.totalAmount.toInvoiceDecimalFormat(), R.drawable.shape_badge_blue, R.drawable.ic_orange_rupee))) }
        return items
    }
}
