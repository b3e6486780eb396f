/*
 * Holds response values parsed by Gson and flattens them into a Parcel in declaration order. The
 * two numeric fields carry a leading presence flag, while the three strings are written directly;
 * createFromParcel reads the same sequence back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletOrderRechargeResponse(
    @SerializedName("OnlineAmount") val onlineAmount: Double? = null,
    @SerializedName("WalletNumber") val walletNumber: String? = null,
    @SerializedName("PaymentGuid") val paymentGuid: Int? = null,
    @SerializedName("ServiceType") val serviceType: String? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    // Nullable numbers are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These properties are val, so they smart-cast directly after the null check, with no
        // local copy as in the var-based beans.
        if (onlineAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(onlineAmount)
        }
        dest.writeString(walletNumber)
        if (paymentGuid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentGuid)
        }
        dest.writeString(serviceType)
        dest.writeString(errorMessage)
    }
    companion object CREATOR : Parcelable.Creator<WalletOrderRechargeResponse> {
        override fun createFromParcel(source: Parcel): WalletOrderRechargeResponse = WalletOrderRechargeResponse(
            onlineAmount = if (source.readInt() == 0) null else source.readDouble(),
            walletNumber = source.readString(),
            paymentGuid = if (source.readInt() == 0) null else source.readInt(),
            serviceType = source.readString(),
            errorMessage = source.readString()
        )
        override fun newArray(size: Int): Array<WalletOrderRechargeResponse?> = arrayOfNulls(size)
    }
}
