/*
 * Moves statement file paths, credit and debit note strings, and an optional InvoiceDownloadData
 * through an Android Parcel with hand-written writing and reading. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, with an int flag placed ahead
 * of the nested invoice data.
 */
package com.application.services.partner.soa.soa.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RequestStatementData(
    val invoicePath: String?,
    val tcsPath: String?,
    val creditDebitNotes: List<String>?,
    val tdsPath: String? = null,
    val invoiceDownloadData: InvoiceDownloadData?= null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RequestStatementData> {
        /**
         * Reads invoicePath, tcsPath, the note list, tdsPath and then the flag, matching the order
         * in which they were written.
         */
        override fun createFromParcel(parcel: Parcel) =
            RequestStatementData(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<InvoiceDownloadData>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<RequestStatementData?> {
            return arrayOfNulls(size)
        }
    }

    /** The invoice download request, under the name the statement sheet reads. */
    val invoiceDownload: InvoiceDownloadData? get() = invoiceDownloadData

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoicePath)
        parcel.writeString(tcsPath)
        parcel.writeStringList(creditDebitNotes)
        parcel.writeString(tdsPath)
        // The leading 0 or 1 tells createFromParcel whether nested invoice bytes follow; for
        // example, null data writes only the 0.
        if (invoiceDownloadData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            invoiceDownloadData.writeToParcel(parcel, flags)
        }
    }
}
