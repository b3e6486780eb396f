/*
 * Holds the detail of one credit note together with its product lines, and parcels it field by
 * field. The nullable amount and the nullable list each get a 0/1 presence flag. The list also
 * writes its size before its items, and each item is written by CreditNoteProduct itself, so the
 * two classes' parcel formats must stay in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditNoteDetailResponse(

	@SerializedName("CreditNoteNumber")
	val creditNoteNumber: String? = null,

	@SerializedName("CreditAmount")
	val creditAmount: Double? = null,

	@SerializedName("CreationDateTime")
	val creationDateTime: String? = null,

	@SerializedName("Products")
	val creditNoteProducts: List<CreditNoteProduct>? = null
) : Parcelable {
	/**
	 * Rebuilds the list by reading its size and then exactly that many products. An empty list is
	 * written as flag 1 and size 0, so it comes back empty, not null; a null list is written as
	 * flag 0 alone.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		parcel.readString(),
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val list = ArrayList<CreditNoteProduct>(size)
			for (index in 0 until size) {
				list.add(CreditNoteProduct.CREATOR.createFromParcel(parcel))
			}
			list
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(creditNoteNumber)
		if (creditAmount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(creditAmount)
		}
		parcel.writeString(creationDateTime)
		if (creditNoteProducts == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(creditNoteProducts.size)
			for (product in creditNoteProducts) {
				product.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreditNoteDetailResponse> {
		override fun createFromParcel(parcel: Parcel): CreditNoteDetailResponse {
			return CreditNoteDetailResponse(parcel)
		}

		override fun newArray(size: Int): Array<CreditNoteDetailResponse?> {
			return arrayOfNulls(size)
		}
	}
}
