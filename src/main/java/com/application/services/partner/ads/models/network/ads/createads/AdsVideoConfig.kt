package com.application.services.partner.ads.models.network.ads.createads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class representing a video configuration for an ad.
 * This class implements Parcelable to allow efficient passing between Android components.
 */
data class AdsVideoConfig(
    @SerializedName("video_auto_play")
    @Expose
    val videoAutoPlay: Boolean? = null,
    @SerializedName("muted")
    @Expose
    val muted: Boolean? = null
) : Parcelable {

    /**
     * Constructor to initialize from a Parcel object.
     * @param parcel The Parcel object containing the serialized data.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Writes the object's data to a Parcel object.
     * @param parcel The Parcel object where the data will be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Boolean is written as a presence flag (0 or 1) followed by the value only
        // when present, so null costs one int and true/false cost two. The constructor reads in
        // this exact order, so reordering fields here breaks decoding.
        parcel.writeInt(if (videoAutoPlay == null) 0 else 1)
        if (videoAutoPlay != null) parcel.writeInt(if (videoAutoPlay) 1 else 0)
        parcel.writeInt(if (muted == null) 0 else 1)
        if (muted != null) parcel.writeInt(if (muted) 1 else 0)
    }

    /**
     * Describes the kinds of special objects contained in this Parcel's marshaled representation.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no special contents are reported.
        return 0
    }

    /**
     * Companion object for creating instances of AdsVideoConfig from Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdsVideoConfig> {
        override fun createFromParcel(parcel: Parcel): AdsVideoConfig {
            return AdsVideoConfig(parcel)
        }

        override fun newArray(size: Int): Array<AdsVideoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
