/*
 * Assembles a popup's header, body, background, icon and animation addresses and two
 * call-to-action objects, read by Gson and parcelled as one unit. The nested popup types are
 * written inline after an int presence flag through their own writeToParcel and read back through
 * their CREATORs. The CTAs go through writeParcelable and readParcelable. The constructor must
 * consume the fields in the same order writeToParcel emits them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * A plain class, not a data class, so it has no generated equals, hashCode or copy.
 */
class PopupBaseActionData(

        @SerializedName("Header")
        val header: PopupBaseHeader? = null,

        @SerializedName("Body")
        val body: PopupBaseBody? = null,

        @SerializedName("Background")
        val background: PopupBaseBackground? = null,

        @SerializedName("DismissIcon")
        val dismissIconURL: String? = null,

        @SerializedName("Animation")
        val animationURL: String? = null,

        @SerializedName("CTA")
        val cta: CTA? = null,
        @SerializedName("PopupAction")
        val popupActionCTA: CTA? = null

) : Parcelable {
    /**
     * Header, body and background each read a flag and, only when it is 1, the nested object's
     * bytes. A missing body therefore takes a single int, and the next read is the background
     * flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PopupBaseHeader.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else PopupBaseBody.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else PopupBaseBackground.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PopupBaseActionData::class.java.classLoader),
        parcel.readParcelable(PopupBaseActionData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
        parcel.writeString(dismissIconURL)
        parcel.writeString(animationURL)
        parcel.writeParcelable(cta,flags)
        parcel.writeParcelable(popupActionCTA,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupBaseActionData> {
        override fun createFromParcel(parcel: Parcel): PopupBaseActionData {
            return PopupBaseActionData(parcel)
        }

        override fun newArray(size: Int): Array<PopupBaseActionData?> {
            return arrayOfNulls(size)
        }
    }
}
