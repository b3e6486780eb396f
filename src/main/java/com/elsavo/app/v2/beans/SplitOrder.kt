/*
 * Holds one split order's details, filled by Gson from the JSON keys named in @SerializedName, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the ten fields in
 * declaration order and CREATOR.createFromParcel reads them back in exactly that order. The two
 * must change together, or every later field is read from the wrong bytes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class SplitOrder(
    @SerializedName("TotalItems")
    val totalItems: String?,
    @SerializedName("TotalDeliveries")
    val totalDeliveries: String?,
    @SerializedName("ShareDetailsCTA")
    val shareCTA: CTA?,
    @SerializedName("Delivery")
    val delivery: OrderDelivery?,
    @SerializedName("OTP")
    val otp: String?,
    @SerializedName("OrderId")
    val orderId: String?,
    @SerializedName("OrderNumber")
    val orderNumber: String?,
    @SerializedName("PaymentStatus")
    val paymentStatus: Tag?,
    @SerializedName("Balance")
    val balance: String?,
    @SerializedName("DisableClick")
    val disableClick: Boolean?
) : Parcelable {
    /**
     * Rebuilds a SplitOrder from a parcel. Each argument reads one field in the order
     * writeToParcel wrote it.
     */
    companion object CREATOR : Parcelable.Creator<SplitOrder> {
        override fun createFromParcel(parcel: Parcel): SplitOrder {
            return SplitOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SplitOrder::class.java.classLoader),
                if (parcel.readInt() == 0) {
                    // A 0 marker means delivery was null when written, so nothing further is read
                    // for it.
                    null
                } else {
                    // The object is read in place right after its marker, with no class name, so
                    // it must be an OrderDelivery.
                    OrderDelivery.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Tag.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A nonzero value after a 1 marker becomes true. For example, the sequence 1,
                    // 1 gives true and 1, 0 gives false.
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<SplitOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable primitives and the two nested objects without a class name are each preceded by
     * a 0/1 marker. Strings and shareCTA carry their own null encoding.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(totalItems)
            writeString(totalDeliveries)
            // writeParcelable records the object's class name, so createFromParcel needs a class
            // loader to resolve CTA.
            writeParcelable(shareCTA, flags)
            if (delivery == null) {
                writeInt(0)
            } else {
                writeInt(1)
                delivery.writeToParcel(out, flags)
            }
            writeString(otp)
            writeString(orderId)
            writeString(orderNumber)
            if (paymentStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentStatus.writeToParcel(out, flags)
            }
            writeString(balance)
            if (disableClick == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans go out as 1 or 0 after the presence marker, so a false value is the
                // pair 1, 0.
                writeInt(disableClick.let { if (it) 1 else 0 })
            }
        }
    }
}
