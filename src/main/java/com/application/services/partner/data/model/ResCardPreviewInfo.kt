/*
 * Bundles the strings and split rating shown on a restaurant preview card so the card can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor walk
 * the fields in one fixed order, with a presence flag in front of the nested rating. The
 * companion's invoke builds a card from the outlet screen's argument names.
 */
package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable

data class ResCardPreviewInfo (
	val resId : String? = null,
	val resName : String? = null,
	val resCuisines : String? = null,
	val topMsg : String? = null,
	val resBottomMsg : String? = null,
	val resCost : String? = null,
	val resETA : String? = null,
	val resAddress : String? = null,
	val resRating : SplitRatingData? = null,
	val imageType : String? = null
) : Parcelable {
	/**
	 * Reads fields in exactly the order writeToParcel writes them; a flag of 0 means no rating
	 * follows, and any other value hands the parcel to the rating's own creator.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else SplitRatingData.CREATOR.createFromParcel(parcel),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(resId)
		parcel.writeString(resName)
		parcel.writeString(resCuisines)
		parcel.writeString(topMsg)
		parcel.writeString(resBottomMsg)
		parcel.writeString(resCost)
		parcel.writeString(resETA)
		parcel.writeString(resAddress)
		// With a rating the parcel holds 1, then the rating's fields, then imageType; without one
		// it holds 0 and imageType follows directly.
		if (resRating == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			resRating.writeToParcel(parcel, flags)
		}
		parcel.writeString(imageType)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Cards built through invoke leave resAddress at its default of null.
	 */
	companion object CREATOR : Parcelable.Creator<ResCardPreviewInfo> {
		override fun createFromParcel(parcel: Parcel): ResCardPreviewInfo {
			return ResCardPreviewInfo(parcel)
		}

		override fun newArray(size: Int): Array<ResCardPreviewInfo?> {
			return arrayOfNulls(size)
		}

		/**
		 * The preview card in the outlet screen's names: [ctaText] is the top message, [orderPitchText] the bottom
		 * one, [lastText] the image type; [restaurantId] is accepted for the callers' form.
		 */
		operator fun invoke(
			resId: String?,
			restaurantId: String?,
			cuisines: String?,
			ctaText: String?,
			orderPitchText: String?,
			costText: String?,
			etaText: String?,
			restaurantName: String?,
			splitRatingData: SplitRatingData?,
			lastText: String?
		): ResCardPreviewInfo = ResCardPreviewInfo(
			resId = resId,
			resName = restaurantName,
			resCuisines = cuisines,
			topMsg = ctaText,
			resBottomMsg = orderPitchText,
			resCost = costText,
			resETA = etaText,
			resRating = splitRatingData,
			imageType = lastText
		)
	}
}
