/*
 * Holds an aero bar's type, GIF and media links, heading, description text and image, five CTA
 * slots and impression tracking data, all filled by Gson from JSON. writeToParcel and the Parcel
 * constructor walk the twelve fields in declaration order: six strings, then five CTAs, then the
 * tracking data. Reordering one side without the other shifts every later field into the wrong
 * slot.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class AeroBar(

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("GifUrl")
	val gifURL: String? = null,

	@field:SerializedName("MediaUrl")
	val mediaURL: String? = null,

	@field:SerializedName("Heading")
	val heading: String? = null,

	@field:SerializedName("Description")
	val description: String? = null,

	@field:SerializedName("DescriptionImage")
	val descriptionImage: String? = null,

	@field:SerializedName("LeftCTA")
	val leftCTA: CTA? = null,

	@field:SerializedName("RightCTA")
	val rightCTA: CTA? = null,

	@field:SerializedName("TopRightCTA")
	val topRightCTA: CTA? = null,

	@field:SerializedName("Tag")
	val tag: CTA? = null,

	@field:SerializedName("DismissCTA")
	val dismissCTA: CTA? = null,

	@field:SerializedName("ImpressionTrackingData")
	val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
	/** [gifURL] under the name the aero bar widget reads. */
	val gifUrl: String?
		get() = gifURL

	/** [mediaURL] under the name the aero bar widget reads. */
	val mediaUrl: String?
		get() = mediaURL

	/**
	 * The CTAs are read with readParcelable and this class's loader. They need no presence flag
	 * because writeParcelable stores null itself. Only the tracking data is read straight through
	 * its CREATOR after the flag.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readParcelable(AeroBar::class.java.classLoader),
		parcel.readParcelable(AeroBar::class.java.classLoader),
		parcel.readParcelable(AeroBar::class.java.classLoader),
		parcel.readParcelable(AeroBar::class.java.classLoader),
		parcel.readParcelable(AeroBar::class.java.classLoader),
		if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
	) {
	}

	/**
	 * The write order here must match the argument order of the Parcel constructor above; for
	 * example, dismissCTA is the fifth parcelable written and the eleventh argument read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(gifURL)
		parcel.writeString(mediaURL)
		parcel.writeString(heading)
		parcel.writeString(description)
		parcel.writeString(descriptionImage)
		parcel.writeParcelable(leftCTA, flags)
		parcel.writeParcelable(rightCTA, flags)
		parcel.writeParcelable(topRightCTA, flags)
		parcel.writeParcelable(tag, flags)
		parcel.writeParcelable(dismissCTA, flags)
		// Presence flag (0 = null, 1 = present) before the tracking data
		val impressionTrackingData = impressionTrackingData
		if (impressionTrackingData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			impressionTrackingData.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AeroBar> {
		override fun createFromParcel(parcel: Parcel): AeroBar {
			return AeroBar(parcel)
		}

		override fun newArray(size: Int): Array<AeroBar?> {
			return arrayOfNulls(size)
		}
	}
}
