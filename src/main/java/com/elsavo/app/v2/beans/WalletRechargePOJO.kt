/*
 * Holds the "response" object of a wallet recharge reply so Gson can fill it from JSON and Android
 * can carry it in a Parcel. In the parcel it appears as an int flag, 0 for null and 1 otherwise,
 * and only on 1 is it followed by the nested WalletOrderRechargeResponse's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletRechargePOJO(
    @SerializedName("response")
    val response: WalletOrderRechargeResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag followed by the nested object
        if (parcel.readInt() == 0) null else WalletOrderRechargeResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            // The constructor reads this flag first to decide whether any nested data follows.
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargePOJO> {
        override fun createFromParcel(parcel: Parcel): WalletRechargePOJO {
            return WalletRechargePOJO(parcel)
        }

        override fun newArray(size: Int): Array<WalletRechargePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
