/*
 * Describes an item with a CTA, heading, image URL, status Tag and timestamp, filled from JSON and
 * sent through Parcels. The image URL accepts either "ImgUrl" or "ImageIcon" as its JSON key. The
 * CTA goes through the generic writeParcelable path, while the Tag is written inline after a
 * presence flag, and createFromParcel mirrors that sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class Mode(
        @SerializedName("CTA") val cta: CTA? = null,
        @SerializedName("Heading") val heading: String? = null,
        @SerializedName(value = "ImgUrl",alternate = ["ImageIcon"]) val imgUrl: String? = null,
        @SerializedName("Status") val status: Tag? = null,
        @SerializedName("Timestamp") val timestamp: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the object's class name along with its data, so the reader needs
        // a class loader to locate CTA. A null CTA is handled by the Parcel itself, with no
        // separate flag.
        parcel.writeParcelable(cta, flags)
        parcel.writeString(heading)
        parcel.writeString(imgUrl)
        // Tag is written inline instead of through writeParcelable, so it needs its own 1/0 flag
        // to mark null.
        if (status != null) {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        else parcel.writeInt(0)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Mode(cta=$cta, heading=$heading, imgUrl=$imgUrl, status=$status, timestamp=$timestamp)"
    }

    companion object CREATOR : Parcelable.Creator<Mode> {
        override fun createFromParcel(parcel: Parcel): Mode {
            return Mode(
                    parcel.readParcelable<CTA>(Mode::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Mode?> {
            return arrayOfNulls(size)
        }
    }
}
