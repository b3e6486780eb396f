/*
 * Wraps one credit-note detail response found under the JSON key "response". It parcels the
 * response by nesting that class's own parcel format behind an int flag: 0 when there is no
 * response, 1 when its fields follow.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditNoteDetailPOJO(

	@SerializedName("response")
	val response: CreditNoteDetailResponse? = null
) : Parcelable {
	/**
	 * The nested fields are read only after a flag of 1, matching what writeToParcel emits.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else CreditNoteDetailResponse.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreditNoteDetailPOJO> {
		override fun createFromParcel(parcel: Parcel): CreditNoteDetailPOJO {
			return CreditNoteDetailPOJO(parcel)
		}

		override fun newArray(size: Int): Array<CreditNoteDetailPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
