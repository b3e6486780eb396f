/*
 * Carries cart totals: delivery, item and package counts and prices as display strings, a checkout
 * flag with its message, and the payable amount as a number. Gson fills it from the listed keys,
 * and it is parcelled field by field in declaration order. The nullable Boolean and Double each
 * take a presence marker, so null survives the round trip, which a bare primitive write could not
 * express.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Total(

    @SerializedName("DeliveryCount")
    val deliveryCount: String? = null,

    @SerializedName("ItemCount")
    val itemCount: String? = null,

    @SerializedName("PriceBeforeSaving")
    val priceBeforeSaving: String? = null,

    @SerializedName("PriceAfterSaving")
    val priceAfterSaving: String? = null,

    @SerializedName("EnableCheckout")
    val enableCheckout: Boolean? = null,

    @SerializedName("CheckoutMessage")
    val checkoutMessage: String? = null,

    @SerializedName("PayableAmount")
    val payableAmount: Double? = null,

    @SerializedName("PackageCount")
    val packageCount: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(deliveryCount)
        parcel.writeString(itemCount)
        parcel.writeString(priceBeforeSaving)
        parcel.writeString(priceAfterSaving)
        if(enableCheckout == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Boolean becomes ints: true is written as 1, 1, false as 1, 0, and null as a
            // single 0.
            parcel.writeInt(if (enableCheckout) 1 else 0)
        }
        parcel.writeString(checkoutMessage)
        if(payableAmount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // A payableAmount of 12.5 is written as the int 1 followed by the double 12.5.
            parcel.writeDouble(payableAmount)
        }
        parcel.writeString(packageCount)
    }

    companion object CREATOR : Parcelable.Creator<Total> {
        override fun createFromParcel(parcel: Parcel): Total {
            return Total(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                enableCheckout = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                payableAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Total?> {
            return arrayOfNulls(size)
        }
    }
}
