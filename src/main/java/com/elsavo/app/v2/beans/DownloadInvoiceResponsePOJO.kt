/*
 * Wraps an invoice download result found under the response key, and parcels it as a presence
 * marker followed, when present, by the inner object's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadInvoiceResponsePOJO(
    @SerializedName("response")
    val response: DownloadInvoiceResponse? = null
):Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
            ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<DownloadInvoiceResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): DownloadInvoiceResponsePOJO {
            // A 0 marker yields a null response; otherwise the inner fields are read directly
            // through DownloadInvoiceResponse.CREATOR, so only that exact type fits the stream.
            return DownloadInvoiceResponsePOJO(
                response = if (parcel.readInt() == 0) null else DownloadInvoiceResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DownloadInvoiceResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
