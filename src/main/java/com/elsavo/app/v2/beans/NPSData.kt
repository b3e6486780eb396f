/*
 * Holds the heading, image URL, text and tracking parameters for the two pages of an NPS prompt.
 * Gson fills it from the serialized names, and it travels between Android components as a
 * Parcelable. writeToParcel turns every field into a string in declaration order, and the Parcel
 * constructor reads them back in that same order, parsing each tracking string back into a
 * JsonElement. Parcel reads are positional, so adding, removing or reordering a field means
 * changing both methods together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality is by reference and there is no generated
 * copy function.
 */
class NPSData(

	@field:SerializedName("Heading")
	val heading: String? = null,

	@field:SerializedName("ImageUrl")
	val imageUrl: String? = null,

	@field:SerializedName("Text")
	val text: String? = null,

	@field:SerializedName("NPSPage1DisplayTrackingParams")
	val npsPage1DisplayTrackingParams: JsonElement? = null,

	@field:SerializedName("NPSPage1DismissTrackingParams")
	val npsPage1DismissTrackingParams: JsonElement? = null,

	@field:SerializedName("NPSPage1RatingTrackingParams")
	val npsPage1RatingTrackingParams: JsonElement? = null,

	@field:SerializedName("NPSPage2DisplayTrackingParams")
	val npsPage2DisplayTrackingParams: JsonElement? = null,

	@field:SerializedName("NPSPage2RatingTrackingParams")
	val npsPage2RatingTrackingParams: JsonElement? = null,

	@field:SerializedName("NPSPage2DismissTrackingParams")
	val npsPage2DismissTrackingParams: JsonElement? = null,

	@field:SerializedName("NPSPage2SubmitTrackingParams")
	val npsPage2SubmitTrackingParams: JsonElement? = null
) : Parcelable{

	/**
	 * A non-null string is reparsed with JsonParser, so an element written as {"a":1} comes back
	 * as a new element with the same content, not the same instance; a null string skips parsing
	 * and leaves the field null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()?.let { JsonParser().parse(it) },
		parcel.readString()?.let { JsonParser().parse(it) },
		parcel.readString()?.let { JsonParser().parse(it) },
		parcel.readString()?.let { JsonParser().parse(it) },
		parcel.readString()?.let { JsonParser().parse(it) },
		parcel.readString()?.let { JsonParser().parse(it) },
		parcel.readString()?.let { JsonParser().parse(it) }
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(heading)
		parcel.writeString(imageUrl)
		parcel.writeString(text)
		// Tracking params are written as their JSON text; a null writes a null string and
		// reads back as null.
		parcel.writeString(npsPage1DisplayTrackingParams?.toString())
		parcel.writeString(npsPage1DismissTrackingParams?.toString())
		parcel.writeString(npsPage1RatingTrackingParams?.toString())
		parcel.writeString(npsPage2DisplayTrackingParams?.toString())
		parcel.writeString(npsPage2RatingTrackingParams?.toString())
		parcel.writeString(npsPage2DismissTrackingParams?.toString())
		parcel.writeString(npsPage2SubmitTrackingParams?.toString())
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this CREATOR field to rebuild instances from a parcel; newArray only allocates
	 * slots that start as null.
	 */
	companion object CREATOR : Parcelable.Creator<NPSData> {
		override fun createFromParcel(parcel: Parcel): NPSData {
			return NPSData(parcel)
		}

		override fun newArray(size: Int): Array<NPSData?> {
			return arrayOfNulls(size)
		}
	}
}
