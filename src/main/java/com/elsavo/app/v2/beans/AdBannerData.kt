/*
 * Groups a banner's background media, tracking data, call-to-action and top and bottom container
 * content, parsed from JSON and carried between Android components as a Parcelable. Fields use
 * different Parcel encodings: Java serialization, writeParcelable, and a presence int followed by
 * inline writeToParcel. writeToParcel must keep the same order and encoding as the private Parcel
 * constructor, because the reader follows only the byte sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.lib.data.media.Media

data class AdBannerData(
    @SerializedName("BgMedia")
    val bgMedia: Media? = null,
    
    @SerializedName("VideoTrackingParams")
    val videoTrackingParams: VideoTrackingParams? = null,
    
    @SerializedName("Action")
    val action: CTAAction? = null,
    
    @SerializedName("TopContainerData")
    val topContainerData: HPContainerData? = null,
    
    @SerializedName("BottomContainerData")
    val bottomContainerData: HPContainerData? = null,
    
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    
    /**
     * Reads fields in writeToParcel's order. Each flagged field first reads one int, then either
     * the nested object through its CREATOR or nothing.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Media?,
        parcel.readInt().takeIf { it != 0 }?.let { VideoTrackingParams.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(AdBannerData::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { HPContainerData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { HPContainerData.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Media goes through Java serialization. writeSerializable records null itself, and the
        // reader casts the result back to Media?.
        parcel.writeSerializable(bgMedia)
        // let yields the Unit returned by writeToParcel, which is non-null, so the elvis writes 0
        // only when the field is null.
        videoTrackingParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeParcelable stores the action's class name, so readParcelable with this class loader
        // can rebuild whichever CTAAction type was written. It also encodes null without a
        // separate flag.
        parcel.writeParcelable(action, flags)
        topContainerData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        bottomContainerData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        impressionTrackingData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<AdBannerData> {
        override fun createFromParcel(parcel: Parcel): AdBannerData = AdBannerData(parcel)
        override fun newArray(size: Int): Array<AdBannerData?> = arrayOfNulls(size)
    }
}
