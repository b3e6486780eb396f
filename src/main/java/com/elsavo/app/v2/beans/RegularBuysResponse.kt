/*
 * Holds the optional SubCategoryV2 list from the JSON key CategoryList and parcels it as a
 * presence flag, a count and each category in order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RegularBuysResponse(

	@field:SerializedName("CategoryList")
	private val categoryList: List<SubCategoryV2>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
	if (parcel.readInt() == 0) null else {
		// The count sets how many SubCategoryV2 records are read: a written list of 3 gives flag
		// 1, size 3, then three records, and the loop reads exactly three back.
		val size = parcel.readInt()
		val list = ArrayList<SubCategoryV2>(size)
		repeat(size) { list.add(SubCategoryV2.CREATOR.createFromParcel(parcel)) }
		list
	})

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the size, then each category
		if (categoryList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(categoryList.size)
			for (category in categoryList) {
				category.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RegularBuysResponse> {
		override fun createFromParcel(parcel: Parcel): RegularBuysResponse {
			return RegularBuysResponse(parcel)
		}

		override fun newArray(size: Int): Array<RegularBuysResponse?> {
			return arrayOfNulls(size)
		}
	}
}
