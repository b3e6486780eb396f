/*
 * Holds the "response" object of a wallet transactions reply for Gson and carries it through a
 * Parcel. In the parcel it appears as an int presence flag, 0 for null and 1 otherwise, and only
 * on 1 is it followed by the WalletTransactionsResponse's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletTransactionsPOJO(
    @SerializedName("response")
    val response: WalletTransactionsResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag followed by the nested object
        if (parcel.readInt() == 0) null else WalletTransactionsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null response writes only the 0 flag, so the constructor reads nothing more and yields
        // null.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletTransactionsPOJO> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionsPOJO {
            return WalletTransactionsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<WalletTransactionsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
