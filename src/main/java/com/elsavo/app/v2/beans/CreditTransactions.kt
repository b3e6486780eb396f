/*
 * Holds a dated list of credit transactions plus free-form tracking JSON parsed by Gson, and
 * parcels it by hand. The three strings are written first, then the transaction list behind a
 * presence flag and a size, then the tracking JSON as text. createFromParcel reads these back in
 * exactly that order, so adding a field means changing both methods at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CreditTransactions(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
    @SerializedName("Transactions")
    val transactions: List<CreditTransaction>? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // The list is written as flag 1, the size, then the entries inline. For two transactions
        // the Parcel holds 1, 2 and then both bodies. An empty list writes 1, 0 and reads back
        // empty, not null.
        if (transactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactions.size)
            for (transaction in transactions) {
                transaction.writeToParcel(parcel, flags)
            }
        }
        // The JsonElement is written as its JSON text, or null when absent. The read must mirror
        // this with readString and parse the text back.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditTransactions> {
        override fun createFromParcel(parcel: Parcel): CreditTransactions {
            val text = parcel.readString()
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            val transactions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CreditTransaction>(size)
                // Entries come back through the CreditTransaction creator directly, mirroring the
                // inline write, and keep their original order.
                repeat(size) { list.add(parcelableCreator<CreditTransaction>().createFromParcel(parcel)) }
                list
            }
            // The JSON text is parsed back into a JsonElement. A null string stays null
            // when trackingParams was null.
            val trackingParams = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            return CreditTransactions(text, startDate, endDate, transactions, trackingParams)
        }

        override fun newArray(size: Int): Array<CreditTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
