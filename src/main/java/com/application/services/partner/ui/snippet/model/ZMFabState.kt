/*
 * Describes one visual state of a floating action button, its title, image, background colour and
 * alpha, as used for the default and collapsed states in ZMFabConfig. Each nullable field is
 * parcelled as an int presence flag followed by its value, in the order title, image, background
 * colour, alpha, and the reader keeps that same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZMFabState(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("image") val image: ZMImageConfig? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorConfig? = null,
    @Expose @SerializedName("alpha") val alpha: Float? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ZMFabState> {
        override fun createFromParcel(parcel: Parcel) = ZMFabState(
            title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
            image = if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
            bgColor = if (parcel.readInt() == 0) null else ColorConfig.createFromParcel(parcel),
            alpha = if (parcel.readInt() == 0) null else parcel.readFloat(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ZMFabState>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (title != null) {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (image != null) {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (bgColor != null) {
            out.writeInt(1)
            bgColor.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // Null alpha writes only 0, so a present alpha of 0f (written as 1 then 0f) stays distinct
        // from null.
        if (alpha != null) {
            out.writeInt(1)
            out.writeFloat(alpha)
        } else {
            out.writeInt(0)
        }
    }

}
