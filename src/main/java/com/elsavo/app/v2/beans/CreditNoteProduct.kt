/*
 * Describes one credited product line of a credit note, with quantities as floats and money values
 * as doubles, and parcels it for passing between components. Each nullable numeric field is
 * written as a 0/1 int flag, followed by the value only when the flag is 1. Strings go straight
 * through writeString. The constructor and writeToParcel must list all twelve fields in the same
 * order and with matching types.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditNoteProduct(

	@SerializedName("ProductId")
	val productId: Int? = null,

	@SerializedName("ProductNumber")
	val productNumber: Int? = null,

	@SerializedName("ProductName")
	val productName: String? = null,

	@SerializedName("CategoryName")
	val categoryName: String? = null,

	@SerializedName("ImagePath")
	val imagePath: String? = null,

	@SerializedName("CreditQuantity")
	val creditQuantity: Float? = null,

	@SerializedName("CreditNoteReason")
	val creditNoteReason: String? = null,

	@SerializedName("QuantityDelivered")
	val quantityDelivered: Float? = null,

	@SerializedName("MeasurementUnit")
	val measurementUnit: String? = null,

	@SerializedName("Price")
	val price: Double? = null,

	@SerializedName("UnitPrice")
	val unitPrice: Double? = null,

	@SerializedName("CreditAmount")
	val creditAmount: Double? = null

) :Parcelable{
	/**
	 * Each flag read decides whether the next read is a value. For example, a null productId and a
	 * productNumber of 7 are read as flag 0, then flag 1 and the int 7, and only then productName.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readFloat(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readFloat(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble()
	) {
	}

	/**
	 * A new field has to go at the same position here and in the parcel constructor. A float
	 * written with writeDouble, or a field written out of order, would misalign every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (productId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(productId)
		}
		if (productNumber == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(productNumber)
		}
		parcel.writeString(productName)
		parcel.writeString(categoryName)
		parcel.writeString(imagePath)
		if (creditQuantity == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeFloat(creditQuantity)
		}
		parcel.writeString(creditNoteReason)
		if (quantityDelivered == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeFloat(quantityDelivered)
		}
		parcel.writeString(measurementUnit)
		if (price == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(price)
		}
		if (unitPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(unitPrice)
		}
		if (creditAmount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(creditAmount)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreditNoteProduct> {
		override fun createFromParcel(parcel: Parcel): CreditNoteProduct {
			return CreditNoteProduct(parcel)
		}

		override fun newArray(size: Int): Array<CreditNoteProduct?> {
			return arrayOfNulls(size)
		}
	}
}
