/*
 * Carries a refund summary with title, subtitle, an optional total price and an optional list of
 * payment methods, filled by Gson and sent through a Parcel. The parcel constructor and
 * writeToParcel must agree field by field: two strings, then a flag and the price, then a flag, a
 * count and each method.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundSummary(

	@SerializedName("Title")
	val title: String? = null,

	@SerializedName("SubTitle")
	val subTitle: String? = null,

	@SerializedName("TotalRefundPrice")
	val totalRefundPrice: ValuePair? = null,

	@SerializedName("PaymentMethods")
	val paymentMethods: List<PaymentMethod>? = null
) : Parcelable {
	/**
	 * Kotlin evaluates these arguments left to right, so the reads follow the written order
	 * exactly.
	 */
	constructor(parcel: Parcel) : this(
	parcel.readString(),
	parcel.readString(),
	if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
	if (parcel.readInt() == 0) null else {
		val size = parcel.readInt()
		val list = ArrayList<PaymentMethod>(size)
		repeat(size) { list.add(PaymentMethod.CREATOR.createFromParcel(parcel)) }
		list
	})

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(subTitle)
		if (totalRefundPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			totalRefundPrice.writeToParcel(parcel, flags)
		}
		// Presence flag, then the size, then each payment method
		if (paymentMethods == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(paymentMethods.size)
			for (method in paymentMethods) {
				method.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RefundSummary> {
		override fun createFromParcel(parcel: Parcel): RefundSummary {
			return RefundSummary(parcel)
		}

		override fun newArray(size: Int): Array<RefundSummary?> {
			return arrayOfNulls(size)
		}
	}
}
