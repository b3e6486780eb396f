/*
 * Gson model for a heading and subheading pair, parcelled by hand as two nullable strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstitutionalAccountMeta(

    @SerializedName("Heading")
    val heading: String?,

    @SerializedName("SubHeading")
    val subHeading: String?
):Parcelable {
    /**
     * Reads heading and then subHeading, the same order writeToParcel writes them, so swapping
     * either side would exchange the two texts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR, together with the interface it implements, provides the
     * Creator that Android reads from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InstitutionalAccountMeta> {
        override fun createFromParcel(parcel: Parcel): InstitutionalAccountMeta {
            return InstitutionalAccountMeta(parcel)
        }

        override fun newArray(size: Int): Array<InstitutionalAccountMeta?> {
            return arrayOfNulls(size)
        }
    }

}
