package com.application.services.partner.soa.soa

import com.application.services.partner.soa.soa.data.InvoiceMeta
import com.application.services.partner.soa.soa.data.TaxesData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.DecimalFormat

// The taxes screen's summary rows under the names TaxesVM reads.

/** A list row carrying [data] (a tax summary entry or an invoice). */
class SOAListItem(val data: Any) : ListItem

/** The taxes list's row form: [data] wrapped as a list row. */
fun ListItem(data: Any): ListItem = SOAListItem(data)

/** The amount as the invoice screens print it: two decimals, grouped; null prints as zero. */
fun Double?.toInvoiceDecimalFormat(): String = DecimalFormat("#,##0.00").format(this ?: 0.0)

// PLACEHOLDER: the taxes response (TaxesData, InvoiceMeta) carries no amounts yet; these read null until
// their JSON fields are added to the response classes.
val TaxesData.totalTax: Double? get() = null
val TaxesData.deductedTax: Double? get() = null
val TaxesData.undeductedTax: Double? get() = null
val TaxesData.deductedIGST: Double? get() = null
val TaxesData.undeductedIGST: Double? get() = null
val InvoiceMeta.totalAmount: Double? get() = null
