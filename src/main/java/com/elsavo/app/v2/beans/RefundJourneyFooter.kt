/*
 * Holds a footer label, value and optional Nudge filled by Gson, and writes them to a Parcel as
 * label, a 0/1 flag, the Nudge's own fields when the flag is 1, then value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundJourneyFooter(

	@SerializedName("Label")
	val label: String? = null,

	@SerializedName("Nudge")
	val nudge: Nudge? = null,

	@SerializedName("Value")
	val value: String? = null
) : Parcelable {
	/**
	 * The flag decides whether Nudge.CREATOR reads the next bytes; on 0 nothing is read for the
	 * nudge and value is read straight after.
	 */
	constructor(parcel: Parcel) : this(
	parcel.readString(),
	if (parcel.readInt() == 0) null else Nudge.CREATOR.createFromParcel(parcel),
	parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(label)
		// A leading 0/1 marks whether the nudge follows
		if (nudge == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			nudge.writeToParcel(parcel, flags)
		}
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RefundJourneyFooter> {
		override fun createFromParcel(parcel: Parcel): RefundJourneyFooter {
			return RefundJourneyFooter(parcel)
		}

		override fun newArray(size: Int): Array<RefundJourneyFooter?> {
			return arrayOfNulls(size)
		}
	}
}
