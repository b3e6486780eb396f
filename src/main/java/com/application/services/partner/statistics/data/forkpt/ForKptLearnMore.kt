/*
 * Describes an info page that Gson fills from JSON: a page title, an image, a title, a heading and
 * a list of sub-headings. It can also travel through an Android Parcel, which it writes and reads
 * by hand.
 */
package com.application.services.partner.statistics.data.forkpt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForKptLearnMore(
    @Expose
    @SerializedName("page_title")
    val pageTitle: String?,
    @Expose
    @SerializedName("image")
    val banner: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("heading")
    val heading: String?,
    @Expose
    @SerializedName("sub_headings")
    val subHeading: ArrayList<String>?,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString() =
        "ForKptLearnMore(pageTitle=$pageTitle, banner=$banner, title=$title, heading=$heading, subHeading=$subHeading)"

    /**
     * The write order must match createFromParcel's read order: four strings, then the list.
     * Changing one side alone shifts every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageTitle)
        out.writeString(banner)
        out.writeString(title)
        out.writeString(heading)
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // null survives the round trip.
        out.writeStringList(subHeading)
    }

    /**
     * Named CREATOR because Android looks up a static field of that name. A named Kotlin companion
     * object is exposed as exactly that field.
     */
    companion object CREATOR : Parcelable.Creator<ForKptLearnMore> {
        override fun createFromParcel(parcel: Parcel): ForKptLearnMore {
            return ForKptLearnMore(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ForKptLearnMore?> {
            return arrayOfNulls(size)
        }
    }
}
