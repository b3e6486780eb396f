/*
 * Carries a credit offer limit's display data: a cap Tag, a CTA, heading and subheading text, an
 * image string and a warning. Gson fills it from JSON, and it is parcelled in field order. Cap and
 * warning are nested behind a 0/1 presence flag using their own writeToParcel. The CTA goes
 * through writeParcelable, which records its class so readParcelable can rebuild it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CreditOfferLimit(

	@SerializedName("Cap")
	val cap: Tag? = null,

	@SerializedName("CTA")
	val cta: CTA? = null,

	@SerializedName("Heading")
	val heading: String? = null,

	@SerializedName("SubHeading")
	val subHeading: String? = null,

	@SerializedName("Image")
	val image: String? = null,

	@SerializedName("Warning")
	val warning: IconTextPair? = null
) : Parcelable {
	/**
	 * The CTA is loaded with this class's class loader, which readParcelable uses to resolve the
	 * class named in the stream. This read must stay second, between cap and heading, to match
	 * writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
		parcel.readParcelable(CreditOfferLimit::class.java.classLoader),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else IconTextPair.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cap == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cap.writeToParcel(parcel, flags)
		}
		parcel.writeParcelable(cta, flags)
		parcel.writeString(heading)
		parcel.writeString(subHeading)
		parcel.writeString(image)
		if (warning == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			warning.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreditOfferLimit> {
		override fun createFromParcel(parcel: Parcel): CreditOfferLimit {
			return CreditOfferLimit(parcel)
		}

		override fun newArray(size: Int): Array<CreditOfferLimit?> {
			return arrayOfNulls(size)
		}
	}
}
