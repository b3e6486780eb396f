/*
 * Models a rating's title, background color data and vote count, and parcels them by hand so that
 * either nested object can be null.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingObj(

    @SerializedName("title")
    @Expose
    val title: RatingTitle?,

    @SerializedName("bg_color")
    @Expose
    val colorData: ColorData?,

    @SerializedName("votes")
    @Expose
    val votes: String?

) : Parcelable {
    /**
     * Each nullable nested object is preceded by an int flag: 0 means null and nothing follows,
     * and any other value means the object's fields follow. For example, a null title with
     * colorData present reads 0, then 1, then the color fields, then the votes string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RatingTitle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ColorData.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * The write order title, colorData, votes must mirror the constructor's reads, or every later
     * field would be misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (colorData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            colorData.writeToParcel(parcel,flags)
        }
        parcel.writeString(votes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingObj> {
        override fun createFromParcel(parcel: Parcel): RatingObj {
            return RatingObj(parcel)
        }

        override fun newArray(size: Int): Array<RatingObj?> {
            return arrayOfNulls(size)
        }
    }
}
