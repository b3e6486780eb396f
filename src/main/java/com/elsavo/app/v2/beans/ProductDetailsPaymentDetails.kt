/*
 * Holds four nullable amounts, wallet, online, offline and refund, read from the matching JSON
 * keys and passed between components as a Parcelable. The constructor has no defaults, so all four
 * values must be supplied when building one in code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsPaymentDetails(
    @SerializedName("WalletAmount")
    val walletAmount: Double?,
    @SerializedName("OnlineAmount")
    val onlineAmount: Double?,
    @SerializedName("OfflineAmount")
    val offlineAmount: Double?,
    @SerializedName("RefundAmount")
    val refundAmount: Double?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductDetailsPaymentDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsPaymentDetails {
            // Reads the four flag-and-value pairs in the order writeToParcel writes them: wallet,
            // online, offline, refund.
            return ProductDetailsPaymentDetails(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsPaymentDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each amount is an int flag followed, when present, by a double, so walletAmount 50.0 with
     * the rest null writes 1, 50.0, 0, 0, 0. A zero amount is not null, so 0.0 still writes 1 and
     * 0.0 and reads back as 0.0 rather than null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (walletAmount == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeDouble(walletAmount) }
        if (onlineAmount == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeDouble(onlineAmount) }
        if (offlineAmount == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeDouble(offlineAmount) }
        if (refundAmount == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeDouble(refundAmount) }
    }
}
