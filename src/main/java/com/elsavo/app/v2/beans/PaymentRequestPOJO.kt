/*
 * Holds the payment request fields (an order list, three tri-state flags and two strings) that
 * Gson maps to and from JSON and that Android passes between components as a Parcelable.
 * writeToParcel and the secondary constructor define one fixed field order. A change to either
 * must be mirrored in the other, or every later field is misread.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentRequestPOJO(
    @SerializedName("OrderList") val orders: List<OrderedItem>? = null,
    @SerializedName("IsWalletTicked") val isWalletTicked: Boolean? = null,
    @SerializedName("PayingForPlacedOrders") val payingForPlacedOrders: Boolean? = null,
    @SerializedName("GoingToPaymentGateway") val goingToPaymentGateway: Boolean? = null,
    @SerializedName("ExistingPaymentRecordUpdating") val existingPaymentRecordUpdating: String? = null,
    @SerializedName("CallbackUrl") val callbackUrl: String? = null
) : Parcelable {

    // Manual Parcelable constructor
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size read here is the count written before the items, so exactly that many
            // OrderedItem records are consumed before the Boolean flags are read.
            val size = parcel.readInt()
            ArrayList<OrderedItem>(size).apply {
                repeat(size) { add(OrderedItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Orders are framed as flag, count, items. Two orders write 1, 2 and then each item's own
        // fields. An empty list writes 1, 0 and reads back as an empty list rather than null.
        orders.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }
        // Null, false and true encode as 0, as 1 0 and as 1 1, which keeps the three states
        // distinct for the reader.
        isWalletTicked.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        payingForPlacedOrders.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        goingToPaymentGateway.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(existingPaymentRecordUpdating)
        parcel.writeString(callbackUrl)
    }

    companion object CREATOR : Parcelable.Creator<PaymentRequestPOJO> {
        override fun createFromParcel(parcel: Parcel): PaymentRequestPOJO {
            return PaymentRequestPOJO(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRequestPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
