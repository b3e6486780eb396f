package com.application.services.partner.soa.soa

import com.application.services.partner.soa.soa.data.RequestStatementData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * The invoices list's taps: a download button (a [ButtonData] carrying its invoice's [RequestStatementData])
 * asks for that invoice by its number and path.
 */
interface InvoicesEvent : ItemActionListener {
    fun onItemDownloadClicked(invoiceId: String, invoiceUrl: String)

    override fun onItemClicked(item: ListItem?, position: Int) {
        val statement = (item as? ButtonData)?.extraData as? RequestStatementData ?: return
        onItemDownloadClicked(statement.invoiceDownloadData?.invoiceNumber.orEmpty(), statement.invoicePath.orEmpty())
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
}
