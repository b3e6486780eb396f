/*
 * Carries the lists of rating options and reason options, both filled by Gson and parcelled
 * element by element. Each element is written through its own writeToParcel and read back through
 * its type's CREATOR. Element type and order must therefore match between writing and reading.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NPSMeta(

	@field:SerializedName("RatingMeta")
	val appRatingMetaList: List<AppRatingMeta>?,

	@field:SerializedName("ReasonsMeta")
	val appReasonMetaList: List<RatingReasonsMeta>?
) : Parcelable{

	// Each list is preceded by a presence flag (0 = null) and its size
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val list = ArrayList<AppRatingMeta>(size)
			// Elements are read in the order they were written. An empty list writes flag 1 and
			// size 0, and it comes back as an empty list, not null.
			repeat(size) { list.add(AppRatingMeta.CREATOR.createFromParcel(parcel)) }
			list
		},
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val list = ArrayList<RatingReasonsMeta>(size)
			repeat(size) { list.add(RatingReasonsMeta.CREATOR.createFromParcel(parcel)) }
			list
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val ratingList = appRatingMetaList
		if (ratingList == null) {
			parcel.writeInt(0)
		} else {
			// For example, two ratings write 1, then 2, then both items' fields inline with no
			// class name, which is why the reader relies on knowing the element type.
			parcel.writeInt(1)
			parcel.writeInt(ratingList.size)
			for (item in ratingList) {
				item.writeToParcel(parcel, flags)
			}
		}
		val reasonList = appReasonMetaList
		if (reasonList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(reasonList.size)
			for (item in reasonList) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NPSMeta> {
		override fun createFromParcel(parcel: Parcel): NPSMeta {
			return NPSMeta(parcel)
		}

		override fun newArray(size: Int): Array<NPSMeta?> {
			return arrayOfNulls(size)
		}
	}
}
