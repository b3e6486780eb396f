/*
 * Describes a header with an optional button, bottom container and top container, read by Gson and
 * parcelled as three optional nested parts. Each part is a presence int followed, when it is 1, by
 * that part's own parcel data. The parcel constructor reads button, bottom and top in the same
 * order that writeToParcel writes them. bottomContainer is a get-only alias of bottomContainerData
 * with no backing field, so it is not parcelled on its own.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ButtonConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StickyHeader(
	@SerializedName("button")
	@Expose
	val button : ButtonConfig?,
	@SerializedName("bottom_container")
	@Expose
	val bottomContainerData: BottomContainerData?,
	@SerializedName("top_container")
	@Expose
	val topContainerData: TopContainerData?
): Parcelable {
	/** The bottom container under the name the reviews list reads it by. */
	val bottomContainer: BottomContainerData?
		get() = bottomContainerData

	/**
	 * A 0 flag yields null for that slot, and no further bytes are read for it.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else ButtonConfig.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else BottomContainerData.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() != 0) TopContainerData.CREATOR.createFromParcel(parcel) else null
	)

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Example: with only a top container present, the parcel starts 0, 0, 1, followed by the top
	 * container's data.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each part is preceded by a presence flag
		if (button == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			button.writeToParcel(out, flags)
		}
		if (bottomContainerData == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			bottomContainerData.writeToParcel(out, flags)
		}
		if (topContainerData == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			topContainerData.writeToParcel(out, flags)
		}
	}
	companion object CREATOR : Parcelable.Creator<StickyHeader> {
		override fun createFromParcel(parcel: Parcel): StickyHeader {
			return StickyHeader(parcel)
		}

		override fun newArray(size: Int): Array<StickyHeader?> {
			return arrayOfNulls(size)
		}
	}
}
