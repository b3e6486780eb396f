package com.application.services.partner.soa.soa

import com.application.services.partner.soa.soa.data.InvoiceData
import com.application.services.partner.soa.soa.data.InvoiceMeta
import com.application.services.partner.soa.soa.data.InvoicesResponse
import com.application.services.partner.soa.soa.data.RequestStatementData

// The invoices response under the names the invoices screen and its loaders read.

/** The payload (the "data" key). */
val InvoicesResponse.data: InvoiceData?
    get() = invoiceData

/** The download button's title. */
val InvoiceMeta.buttonTitle: String?
    get() = btnTitle

/** The titles of the invoice tabs. */
val InvoiceMeta.headerList: List<String>?
    get() = headerTabsList

/** The invoice file's path (the invoice row's value). */
val RequestStatementData.invoiceValue: String?
    get() = invoicePath

/** The TCS certificate's path (the TCS row's value). */
val RequestStatementData.tcsValue: String?
    get() = tcsPath

/** The titles of the taxes tabs. */
val InvoiceMeta.tabTitles: List<String>?
    get() = headerTabsList
