/*
 * Holds a carousel's scroll settings, indicator settings and list of ad items as Gson reads them
 * from JSON, and passes them between Android components as a Parcel. writeToParcel writes the
 * three values in declaration order, each behind an int flag. The Parcel constructor reads them
 * back in that same order, so both sides must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig

data class AdCarouselData(

	@field:SerializedName("ScrollConfig")
	val scrollConfig: HPCarouselWidgetConfig.ScrollConfig? = null,

	@field:SerializedName("IndicatorConfig")
	val indicatorConfig: HPCarouselWidgetConfig.IndicatorConfig? = null,

	@field:SerializedName("AdsData")
	val adsData: List<AdCarouselDataItem>? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else HPCarouselWidgetConfig.ScrollConfig.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else HPCarouselWidgetConfig.IndicatorConfig.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) { AdCarouselDataItem.CREATOR.createFromParcel(parcel) }
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val scrollConfig = scrollConfig
		if (scrollConfig == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			scrollConfig.writeToParcel(parcel, flags)
		}
		val indicatorConfig = indicatorConfig
		if (indicatorConfig == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			indicatorConfig.writeToParcel(parcel, flags)
		}
		val adsData = adsData
		if (adsData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The item count goes after the flag so the reader can size the list; an empty list
			// writes flag 1 and count 0 and reads back as an empty list, not null.
			parcel.writeInt(adsData.size)
			for (item in adsData) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so the Android framework finds it as the Parcelable creator field.
	 */
	companion object CREATOR : Parcelable.Creator<AdCarouselData> {
		override fun createFromParcel(parcel: Parcel): AdCarouselData {
			return AdCarouselData(parcel)
		}

		override fun newArray(size: Int): Array<AdCarouselData?> {
			return arrayOfNulls(size)
		}
	}
}
