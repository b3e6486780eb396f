/*
 * Holds a list of wallet entries and a heading and makes them Parcelable. The list is written as a
 * presence flag, then its size and each WalletEntryV2 in order, and the heading string comes last.
 * The constructor reads back the same sequence, so both sides must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletTransactionsResponse(
    @SerializedName("WalletEntries")
    val walletEntries: List<WalletEntryV2>? = null,
    @SerializedName("EntriesHeading")
    var entriesHeading: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then size and entries
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size read here says how many entries to read. With 3 entries the parcel holds 1,
            // 3, the three entries, then the heading. An empty list writes 1 and 0 and comes back
            // empty, not null.
            val size = parcel.readInt()
            val list = ArrayList<WalletEntryV2>(size)
            repeat(size) {
                list.add(WalletEntryV2.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (walletEntries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(walletEntries.size)
            for (entry in walletEntries) {
                entry.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(entriesHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletTransactionsResponse> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionsResponse {
            return WalletTransactionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<WalletTransactionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
