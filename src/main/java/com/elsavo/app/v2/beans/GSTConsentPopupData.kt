/*
 * Holds the content of a GST consent popup, filled from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Strings and CTAs are written directly,
 * while the nullable Long and Boolean each get an int presence flag first. The CREATOR companion
 * is what Android calls to rebuild instances from a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Gson maps JSON keys to these properties, and HeaderImage also accepts the key "Image". Both CTA
 * fields default to an empty CTA rather than null when a caller in Kotlin leaves them out.
 */
data class GSTConsentPopupData(
    @SerializedName("Source")
    val source : String?,
    @SerializedName("Heading")
    val heading : String?,
    @SerializedName("SubHeading")
    val subHeading : String?,
    @SerializedName("HeaderImage", alternate = ["Image"])
    val headerImage : String?,
    @SerializedName("HeaderBackgroundImage")
    val headerBackgroundImage : String?,
    @SerializedName("CTA")
    val CTA : CTA? = com.elsavo.app.hpuikit.models.CTA(),
    @SerializedName("FooterText")
    val footerText : String?,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = com.elsavo.app.hpuikit.models.CTA(),
    @SerializedName("AutoDismissTimeInMillis")
    val autoDismissTimeInMillis: Long? = null,
    @SerializedName("IsDismissible")
    val isDismissible: Boolean? = null
) : Parcelable{
    /**
     * For the last two fields a 0 flag gives null, otherwise the value follows; for example, 1,1
     * read at the end becomes isDismissible = true.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(GSTConsentPopupData::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(GSTConsentPopupData::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(headerImage)
        parcel.writeString(headerBackgroundImage)
        parcel.writeParcelable(CTA, flags)
        parcel.writeString(footerText)
        parcel.writeParcelable(secondaryCTA, flags)
        // Writes flag 1 then the long, or a lone 0 for null, so the reader can tell null apart
        // from 0L.
        autoDismissTimeInMillis?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        isDismissible?.let {
            parcel.writeInt(1)
            // Parcel has no nullable boolean here, so after the presence flag true is stored as 1
            // and false as 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR because Android looks up that static field to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<GSTConsentPopupData> {
        override fun createFromParcel(parcel: Parcel): GSTConsentPopupData {
            return GSTConsentPopupData(parcel)
        }

        override fun newArray(size: Int): Array<GSTConsentPopupData?> {
            return arrayOfNulls(size)
        }
    }

}
