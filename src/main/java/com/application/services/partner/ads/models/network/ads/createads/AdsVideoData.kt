package com.application.services.partner.ads.models.network.ads.createads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class representing video data for an ad.
 * This class implements Parcelable to allow efficient serialization and deserialization
 * between different components in an Android application.
 */
data class AdsVideoData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("thumb")
    @Expose
    val thumbData: AdVideoThumbnailData? = null,
    @SerializedName("config")
    @Expose
    val config: AdsVideoConfig? = null
) : Parcelable {

    /**
     * Constructor for creating an instance of AdsVideoData from a Parcel.
     * @param parcel The Parcel object containing the serialized data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else AdVideoThumbnailData.CREATOR.createFromParcel(parcel), // Read thumbnail data from parcel if available.
        if (parcel.readInt() == 0) null else AdsVideoConfig.createFromParcel(parcel) // Read video configuration data from parcel if available.
    )

    /**
     * Writes the object's data to a Parcel.
     * @param parcel The Parcel object to write the data into.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order must match the Parcel constructor: url, thumbnail flag and body, then config
        // flag and body. Nested objects are written inline rather than through writeParcelable, so
        // no class name is stored and the reader must know each type.
        parcel.writeString(url)
        parcel.writeInt(if (thumbData == null) 0 else 1) // Write 1 if thumbnail data is present, 0 otherwise.
        // When thumbData is null only the 0 flag is written, which the constructor reads as null
        // without consuming any thumbnail bytes.
        thumbData?.writeToParcel(parcel, flags) // Write thumbnail data if available.
        parcel.writeInt(if (config == null) 0 else 1) // Write 1 if config data is present, 0 otherwise.
        // Config is written inline after its flag, so its own flag-and-value ints follow directly;
        // for a config with both fields set this adds 1 + 4 ints.
        config?.writeToParcel(parcel, flags) // Write configuration data if available.
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable instance.
     */
    override fun describeContents(): Int {
        // Neither this object nor its nested objects report file descriptors.
        return 0
    }

    /**
     * Companion object for AdsVideoData, providing a creator for Parcelable functionality.
     */
    companion object CREATOR : Parcelable.Creator<AdsVideoData> {
        /**
         * Delegates to the Parcel constructor, which reads fields in the same order writeToParcel
         * writes them.
         */
        override fun createFromParcel(parcel: Parcel): AdsVideoData {
            return AdsVideoData(parcel)
        }

        override fun newArray(size: Int): Array<AdsVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
