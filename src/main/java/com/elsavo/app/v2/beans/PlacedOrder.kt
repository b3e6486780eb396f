/*
 * Describes one order inside a place-order reply, mapped from JSON by Gson and parcelled as part
 * of PlaceOrderResponse's order list. Strings go through Parcel's writeString and readString,
 * while each nullable Double is preceded by an int flag, 0 for null and 1 for present. The parcel
 * constructor and writeToParcel must keep the same twelve-field order, because orders in the list
 * sit back to back with nothing between them, so any shift would misread every later order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlacedOrder(

		@SerializedName("CreatedAt")
		val createdAt: String?,

		@SerializedName("DebitedAmount")
		val debitedAmount: Double?,

		@SerializedName("DeliveryTimeSlot")
		val deliveryTimeSlot: String?,

		@SerializedName("OrderNo")
		val orderNo: String?,

		@SerializedName("OrderPrice")
		val orderPrice: Double?,

		@SerializedName("OrderStatus")
		val orderStatus: String?,

		@SerializedName("Otp")
		val otp: String?,

		@SerializedName("OutstandingAmount")
		val outstandingAmount: Double?,

		@SerializedName("PaidAmount")
		val paidAmount: Double?,

		@SerializedName("PaymentNumber")
		val paymentNumber: String?,

		@SerializedName("PaymentStatus")
		val paymentStatus: String?,

		@SerializedName("TargetDeliveryDate")
		val targetDeliveryDate: String?) : Parcelable {
	/**
	 * Reads fields in declaration order; for example, a flag of 0 for debitedAmount leaves it null
	 * and moves straight on to reading deliveryTimeSlot.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readString(),
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readString(),
			parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(createdAt)
		if (debitedAmount == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(debitedAmount)
		}
		parcel.writeString(deliveryTimeSlot)
		parcel.writeString(orderNo)
		if (orderPrice == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(orderPrice)
		}
		parcel.writeString(orderStatus)
		parcel.writeString(otp)
		// outstandingAmount and paidAmount each carry their own flag, so a null one does not shift
		// how the other is read.
		if (outstandingAmount == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(outstandingAmount)
		}
		if (paidAmount == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeDouble(paidAmount)
		}
		parcel.writeString(paymentNumber)
		parcel.writeString(paymentStatus)
		parcel.writeString(targetDeliveryDate)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PlacedOrder> {
		override fun createFromParcel(parcel: Parcel): PlacedOrder {
			return PlacedOrder(parcel)
		}

		override fun newArray(size: Int): Array<PlacedOrder?> {
			return arrayOfNulls(size)
		}
	}
}
