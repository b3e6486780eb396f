/*
 * Holds a merchant account's identity and PAN details, mapped from JSON by Gson and made
 * Parcelable. The id goes first, behind a 0/1 presence flag, followed by three nullable strings
 * that createFromParcel reads back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantAccount(
    @SerializedName("MerchantId")
    var merchantId: Int? = null,

    @SerializedName("AccountName")
    var accountName: String? = null,

    @SerializedName("Pan")
    var pan: String? = null,

    @SerializedName("PanImagePath")
    var panImagePath: String? = null,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantAccount> {
            // The flag is read first, and the id is read only when the flag is non-zero, so a null
            // id takes up one int and a present one takes two.
            override fun createFromParcel(parcel: Parcel): MerchantAccount {
                return MerchantAccount(
                    merchantId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    accountName = parcel.readString(),
                    pan = parcel.readString(),
                    panImagePath = parcel.readString(),

                )
            }

            override fun newArray(size: Int): Array<MerchantAccount?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The local copy allows a smart cast of the mutable id. An id of 5 is written as 1, 5;
        // null is written as 0.
        val id = merchantId
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(accountName)
        out.writeString(pan)
        out.writeString(panImagePath)

    }
}
