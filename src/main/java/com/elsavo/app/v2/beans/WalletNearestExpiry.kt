/*
 * Pairs a nullable amount with its expiry text, parsed from JSON by Gson. It is parcelled with a
 * presence flag before the Double, so a null amount survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletNearestExpiry(
    @SerializedName("Amount") var amount: Double? = null,
    @SerializedName("ExpiryString") val expiryString: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    // The nullable amount is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy lets the var amount be smart-cast to Double for writeDouble.
        val amount = this.amount
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(expiryString)
    }
    companion object CREATOR : Parcelable.Creator<WalletNearestExpiry> {
        override fun createFromParcel(source: Parcel): WalletNearestExpiry = WalletNearestExpiry(
            amount = if (source.readInt() == 0) null else source.readDouble(),
            expiryString = source.readString()
        )
        override fun newArray(size: Int): Array<WalletNearestExpiry?> = arrayOfNulls(size)
    }
}
