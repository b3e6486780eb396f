/*
 * Describes one selectable floor entry with a display label, a lift-input flag and a mutable
 * selection flag, and parcels it by hand. Each nullable Boolean is written as a presence int
 * followed, if present, by 1 or 0, and createFromParcel reads the ints back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Floor (
	@SerializedName("LiftInputRequired") private val liftInputRequired : Boolean?,
	@SerializedName("DisplayText") private val displayText : String?,
	@SerializedName("IsSelected") private var isSelected : Boolean?
) : Parcelable {

	fun getDisplayText() : String? {
		return displayText
	}

	fun getLiftInputRequired() : Boolean? {
		return liftInputRequired
	}

	fun getIsSelected() : Boolean? {
		return isSelected
	}

	fun setIsSelected(isSelected: Boolean?) {
		this.isSelected = isSelected
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// For example, liftInputRequired false writes 1 then 0, while null writes only a single 0,
		// so the reader must check the flag before reading a value.
		if (liftInputRequired == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (liftInputRequired) 1 else 0)
		}
		parcel.writeString(displayText)
		if (isSelected == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isSelected == true) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Floor> {
		override fun createFromParcel(parcel: Parcel): Floor {
			// The named arguments are evaluated in the written order, which matches the write
			// order, and a null isSelected comes back as null, not false.
			return Floor(
				liftInputRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				displayText = parcel.readString(),
				isSelected = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
			)
		}

		override fun newArray(size: Int): Array<Floor?> {
			return arrayOfNulls(size)
		}
	}
}
