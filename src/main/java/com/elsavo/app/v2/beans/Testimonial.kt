/*
 * Holds one testimonial as Gson maps it, with the quote body taken from the "textLine1" key, and
 * makes it Parcelable by hand. The Parcel constructor and writeToParcel share one field order:
 * designation, a flagged id, image URL, name, content, then flagged impression data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Testimonial(
    @SerializedName("designation")
    val designation: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("textLine1")
    val content: String?,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * Each read must match the write sequence. Both flags are ints that store a nullable value as
     * 0 when absent, or as 1 followed by the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A presence flag precedes the nullable id
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ImpressionTrackingData.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * For id 7 the parcel gets 1 then 7. For a null id only 0 is written, and the constructor then
     * skips the second read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(designation)
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imageURL)
        parcel.writeString(name)
        parcel.writeString(content)
        // Impression data is written through its own writeToParcel, so its fields follow inline
        // and its CREATOR reads them back.
        if (impressionTrackingData == null)  parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Testimonial> {
        override fun createFromParcel(parcel: Parcel): Testimonial {
            return Testimonial(parcel)
        }

        override fun newArray(size: Int): Array<Testimonial?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Testimonial(designation=$designation, id=$id, imageURL=$imageURL, name=$name, " +
                "content=$content, impressionTrackingData=$impressionTrackingData)"
    }


}
