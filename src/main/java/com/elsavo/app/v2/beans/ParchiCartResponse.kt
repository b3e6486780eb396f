/*
 * Describes a cart response with bottom and top containers, a heading and a list of WidgetSection
 * items, filled by Gson from the keys shown and passed between components as a Parcelable. The
 * parcel layout is positional: bottom container flag and body, heading as a Serializable, top
 * container flag and body, then a sections flag, count and items. The constructor and
 * writeToParcel must follow exactly this order, since a Parcel carries no field names.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2

data class ParchiCartResponse(
	@SerializedName("BottomContainer")
	val bottomContainer : ParchiBottomContainer? = null,
	@SerializedName("Heading")
	val heading : TextData2? = null,
	@SerializedName("TopContainer")
	val topContainer : ParchiTopContainer? = null,
	@SerializedName("Sections")
	val sections : List<WidgetSection>? = null): Parcelable {
	/**
	 * Each nullable nested object is preceded by a 0 or 1 flag; for example, null sections write
	 * just 0, while two sections write 1, 2 and then both items.
	 */
	@Suppress("DEPRECATION")
	constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParchiBottomContainer.CREATOR.createFromParcel(parcel),
		parcel.readSerializable() as TextData2?,
        if (parcel.readInt() == 0) null else ParchiTopContainer.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val list = ArrayList<WidgetSection>(size)
			repeat(size) { list.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
			list
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (bottomContainer == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			bottomContainer.writeToParcel(parcel, flags)
		}
		parcel.writeSerializable(heading)
		if (topContainer == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			topContainer.writeToParcel(parcel, flags)
		}
		if (sections == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Size-prefixed list, items written without per-item null markers
			parcel.writeInt(sections.size)
			for (section in sections) {
				section.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParchiCartResponse> = object : Parcelable.Creator<ParchiCartResponse> {
            override fun createFromParcel(parcel: Parcel): ParchiCartResponse {
                return ParchiCartResponse(parcel)
            }

            override fun newArray(size: Int): Array<ParchiCartResponse?> {
                return arrayOfNulls(size)
            }
        }
	}
}
