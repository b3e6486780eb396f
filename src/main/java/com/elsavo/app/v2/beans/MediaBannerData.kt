/*
 * Holds a media banner that Gson maps from JSON through the @SerializedName keys and that Android
 * can pass between components as a Parcelable. writeToParcel writes every field in one fixed
 * sequence, and CREATOR.createFromParcel reads them back in that same sequence, so a change to one
 * must be mirrored in the other. Nullable Ints, Booleans and nested beans are preceded by a 0/1
 * presence flag, strings rely on Parcel's own null handling, and JSON trees travel as text.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * commercialName, bannerId, videoUrl, imageRatio and videoThumbnailUrl have no default, so Kotlin
 * callers must pass them, even as null; isVideoMuted is the only field that can be reassigned
 * after construction.
 */
data class MediaBannerData(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("ActionType")
    val actionType: String? = null,
    @SerializedName("ActionData")
    val actionData: JsonElement? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null,
    @SerializedName("CommercialName")
    val commercialName: String?,
    @SerializedName("Id")
    val bannerId: Int?,
    @SerializedName("VideoUrl")
    val videoUrl: String?,
    @SerializedName("ImageRatio")
    val imageRatio: String?,
    @SerializedName("VideoThumbnailUrl")
    val videoThumbnailUrl: String?,
    @SerializedName("VideoTrackingParams")
    val videoTrackingParams: VideoTrackingParams? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("BackgroundImage")
    val backgroundImage: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subheading: String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("IsMuted")
    var isVideoMuted: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MediaBannerData> {
                // Each read consumes the next value in the order writeToParcel wrote it. For a
                // nullable Int the flag is read first, so bannerId 42 arrives as ints 1 then 42,
                // and a null bannerId arrives as a single 0 with no second read.
                override fun createFromParcel(parcel: Parcel) =
                    MediaBannerData(
                        image = parcel.readString(),
                        actionType = parcel.readString(),
                        actionData = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
                        trackingParams = parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
                        commercialName = parcel.readString(),
                        bannerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        videoUrl = parcel.readString(),
                        imageRatio = parcel.readString(),
                        videoThumbnailUrl = parcel.readString(),
                        videoTrackingParams = if (parcel.readInt() == 0) null else VideoTrackingParams.CREATOR.createFromParcel(parcel),
                        impressionTrackingData = if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
                        backgroundImage = parcel.readString(),
                        heading = parcel.readString(),
                        subheading = parcel.readString(),
                        action = parcel.readParcelable<CTAAction>(MediaBannerData::class.java.classLoader),
                        isVideoMuted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    )

                // Gives Parcel an array of the right type to fill when a whole array of banners is
                // unparcelled.
                override fun newArray(size: Int): Array<MediaBannerData?> = arrayOfNulls(size)
            }
    }

    /**
     * 0 declares that the parcelled data holds nothing special, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(image)
        out.writeString(actionType)
        // JsonElement is not a supported parcel type, so it is written as its JSON text and parsed
        // back in createFromParcel.
        out.writeString(actionData?.toString())
        out.writeString(trackingParams?.toString())
        out.writeString(commercialName)
        // Without the flag, a null id could not be told apart from a real value, and the reader
        // would lose its place in the stream.
        if (bannerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bannerId)
        }
        out.writeString(videoUrl)
        out.writeString(imageRatio)
        out.writeString(videoThumbnailUrl)
        // The nested bean is written inline with no class name, so the read side must call
        // VideoTrackingParams.CREATOR directly, and that type's own write and read must stay
        // symmetric.
        if (videoTrackingParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            videoTrackingParams.writeToParcel(out, flags)
        }
        if (impressionTrackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            impressionTrackingData.writeToParcel(out, flags)
        }
        out.writeString(backgroundImage)
        out.writeString(heading)
        out.writeString(subheading)
        // writeParcelable records the class name and handles null itself, which is why the read
        // side uses readParcelable with a class loader instead of a presence flag.
        out.writeParcelable(action, flags)
        // The local copy lets the compiler smart-cast the mutable property. true is written as 1,
        // 1; false as 1, 0; null as a single 0.
        val muted = isVideoMuted
        if (muted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (muted) 1 else 0)
        }
    }
}
