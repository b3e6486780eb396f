/*
 * Holds one placed order's details, filled by Gson from the JSON keys in the annotations, and
 * converts it to and from an Android Parcel. The parcel constructor and writeToParcel must walk
 * the fields in the same order. Each nullable number or nested object is preceded by an int flag,
 * 0 for null and 1 for present, while strings are written directly because Parcel strings carry
 * their own null. Reordering fields on one side only misaligns every field read after that point.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ParcelAndStringHelpers
import com.google.gson.annotations.SerializedName

/**
 * Gson fills orderNo from "OrderNo" or "Number" and orderPrice from "OrderPrice" or "TotalPrice".
 * Every field is nullable, so a missing key becomes null rather than an error.
 */
data class PaymentStatusPlacedOrder(
    @SerializedName("Id")
    val id: String?,

	@SerializedName("OrderNo", alternate = ["Number"])
    val orderNo: String?,

	@SerializedName("AccountId")
    val accountId: String?,

	@SerializedName("OrderPrice", alternate = ["TotalPrice"])
    val orderPrice: Double?,

	@SerializedName("PaidAmount")
    val paidAmount: Double?,

	@SerializedName("OrderStatus")
    val orderStatus: String?,

	@SerializedName("PaymentStatus")
    val paymentStatus: String?,

	@SerializedName("TargetDeliveryDate")
    val targetDeliveryDate: String?,

	@SerializedName("DeliveryTimeSlot")
    val deliveryTimeSlot: String?,

	@SerializedName("Otp")
    val otp: String?,

	@SerializedName("CreatedAt")
    val createdAt: String?,

	@SerializedName("OutstandingAmount")
    val outstandingAmount: Double?,

	@SerializedName("Payment")
    val paymentBreakup: PaymentBreakup?,

	@SerializedName("ProductCount")
    val productCount: Int?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. For paymentBreakup, takeIf
     * consumes the flag int and yields the parcel only when the flag is nonzero, so the nested
     * object is parsed only when it was written. For example, a flag of 0 gives null, and the next
     * read is productCount's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.takeIf { parcel.readInt() != 0 }?.let { PaymentBreakup.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(orderNo)
        parcel.writeString(accountId)
        // A null price writes only the 0 flag, so the constructor reads no double for it and moves
        // on to paidAmount.
        if (orderPrice == null) parcel.writeInt(0) else ParcelAndStringHelpers.writeFlaggedDouble(parcel, 1, orderPrice)
        if (paidAmount == null) parcel.writeInt(0) else ParcelAndStringHelpers.writeFlaggedDouble(parcel, 1, paidAmount)
        parcel.writeString(orderStatus)
        parcel.writeString(paymentStatus)
        parcel.writeString(targetDeliveryDate)
        parcel.writeString(deliveryTimeSlot)
        parcel.writeString(otp)
        parcel.writeString(createdAt)
        if (outstandingAmount == null) parcel.writeInt(0) else ParcelAndStringHelpers.writeFlaggedDouble(parcel, 1, outstandingAmount)
        // The nested breakup writes its own fields inline after the 1 flag, so its reader must
        // consume exactly what its writer emits or every later field here shifts.
        if (paymentBreakup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            paymentBreakup.writeToParcel(parcel, flags)
        }
        if (productCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances. newArray returns an
     * array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PaymentStatusPlacedOrder> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusPlacedOrder {
            return PaymentStatusPlacedOrder(parcel)
        }

        override fun newArray(size: Int): Array<PaymentStatusPlacedOrder?> {
            return arrayOfNulls(size)
        }
    }
}
