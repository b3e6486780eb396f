/*
 * Wraps a list of HPImageItemsView.GroupImageItems that Gson fills, so it can travel in a Parcel.
 * Each entry goes through writeParcelable and readParcelable, so null entries are allowed, and
 * each entry's class name is written with it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.organism.HPImageItemsView

data class RegBuyGroupImageItems(

	@field:SerializedName("Items")
	val items: List<HPImageItemsView.GroupImageItems?>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
	if (parcel.readInt() == 0) null else {
		val size = parcel.readInt()
		val list = ArrayList<HPImageItemsView.GroupImageItems?>(size)
		repeat(size) {
			// readParcelable needs a class loader that can find the entry's class, and this
			// class's loader is the one used.
			list.add(parcel.readParcelable<HPImageItemsView.GroupImageItems>(RegBuyGroupImageItems::class.java.classLoader))
		}
		list
	})


	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the size, then each item
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(items.size)
			for (item in items) {
				parcel.writeParcelable(item, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RegBuyGroupImageItems> {
		override fun createFromParcel(parcel: Parcel): RegBuyGroupImageItems {
			return RegBuyGroupImageItems(parcel)
		}

		override fun newArray(size: Int): Array<RegBuyGroupImageItems?> {
			return arrayOfNulls(size)
		}
	}
}
