/*
 * Models a landing response made of a list of WidgetSection items, a primary CTA, a back-press
 * action, a heading and a background gradient, mapped from the JSON keys shown. Parceling is
 * positional and mixes three encodings: a flag, count and items for sections, Parcelable records
 * for the CTA and back-press action, and Serializable records for the heading and gradient. The
 * constructor reads in the same order that writeToParcel writes, so a new field has to be added at
 * the same position in both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2

data class ParchiLandingResponse(
	@SerializedName("Sections")
	val sections: List<WidgetSection>? = null,
	@SerializedName("PrimaryCTA")
	val primaryCTA : CTA? = null,
	@SerializedName("BackPressAction")
	val backpressAction : CTAAction? = null,
    @SerializedName("Heading")
    val heading : TextData2? = null,
    @SerializedName("BgGradient")
    val bgGradient : GradientColorData? = null) : Parcelable {
	/**
	 * Both readParcelable calls use this class's loader to resolve the stored class, and the casts
	 * on readSerializable rely on the writer having stored a TextData2 and then a
	 * GradientColorData.
	 */
	@Suppress("DEPRECATION")
	constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<WidgetSection>(size)
            repeat(size) { list.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readParcelable(ParchiLandingResponse::class.java.classLoader),
		parcel.readParcelable(ParchiLandingResponse::class.java.classLoader),
		parcel.readSerializable() as TextData2?,
		parcel.readSerializable() as GradientColorData?
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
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
		parcel.writeParcelable(primaryCTA, flags)
		parcel.writeParcelable(backpressAction, flags)
		parcel.writeSerializable(heading)
		parcel.writeSerializable(bgGradient)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParchiLandingResponse> = object : Parcelable.Creator<ParchiLandingResponse> {
            override fun createFromParcel(parcel: Parcel): ParchiLandingResponse {
                return ParchiLandingResponse(parcel)
            }

            override fun newArray(size: Int): Array<ParchiLandingResponse?> {
                return arrayOfNulls(size)
            }
        }
	}
}
