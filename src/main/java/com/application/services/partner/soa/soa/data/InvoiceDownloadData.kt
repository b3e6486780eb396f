/*
 * Pairs an invoice number and type with two optional postback param strings.
 */
package com.application.services.partner.soa.soa.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both param strings default to null, so only type and invoiceNumber must be given.
 */
@Parcelize
data class InvoiceDownloadData(
    val downloadTiPostbackParams : String? = null,
    val downloadCNDNPostbackParams : String? = null,
    val type : String,
    val invoiceNumber : String
): Parcelable
