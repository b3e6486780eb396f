/*
 * Holds the texts and images of an onboarding header plus an optional bottom tag, filled from JSON
 * and copied through a Parcel. The four strings come first and the tag last, and the parcel
 * constructor reads them back in that order. Any new field must be added at the same place on both
 * sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingHeader(

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("BackgroundImage")
    val backgroundImage: String? = null,

    @SerializedName("Image")
    val image: String? = null,

    @SerializedName("BottomTag")
    val bottomTag: Tag? = null

): Parcelable {
    /**
     * The tag's presence marker is read only after all four strings, matching where writeToParcel
     * puts it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(backgroundImage)
        parcel.writeString(image)
        // 0 marks a missing tag, 1 is followed by its contents.
        val tag = bottomTag
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingHeader> {
        override fun createFromParcel(parcel: Parcel): OnboardingHeader {
            return OnboardingHeader(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingHeader?> {
            return arrayOfNulls(size)
        }
    }
}
