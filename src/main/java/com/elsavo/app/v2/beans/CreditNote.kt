/*
 * Holds one credit note that Gson reads from JSON, where the date and amount can come under either
 * their primary or their alternate key. The same data can be passed between Android components as
 * a Parcelable. The parcel constructor must read the fields in the order writeToParcel writes
 * them: number, date, flag and amount, then refund string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditNote(

	@SerializedName("CreditNoteNumber")
	val creditNoteNumber: String? = null,

	@SerializedName(value = "CreationDateTime", alternate = ["CreatedAt"])
	val creationDate: String? = null,

	@SerializedName(value = "CreditAmount", alternate = ["Amount"])
	val amount: Double? = null,

	@SerializedName("DeliveryChargeRefundString")
	val deliveryChargeRefundString: String? = null
) : Parcelable {
	/**
	 * Mirrors writeToParcel step by step; when the amount flag is 0 no double follows, so reading
	 * one anyway would shift the refund string onto the wrong bytes.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(creditNoteNumber)
		parcel.writeString(creationDate)
		// A leading 0/1 flag marks whether the nullable value follows
		if (amount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(amount)
		}
		parcel.writeString(deliveryChargeRefundString)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreditNote> {
		override fun createFromParcel(parcel: Parcel): CreditNote {
			return CreditNote(parcel)
		}

		override fun newArray(size: Int): Array<CreditNote?> {
			return arrayOfNulls(size)
		}
	}
}
