/*
 * Describes a Lottie animation item whose fields carry Gson annotations with their JSON names, and
 * lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: each nullable number or boolean is written as a
 * 0/1 presence int, followed by its value only when present. Strings go as they are, config
 * objects as Serializable and the click action as a nested Parcelable. The same object also acts
 * as a list item keyed by its url and supplies layout, background and click config.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LottieData(
    @Expose @SerializedName("url")
    val url: String? = null,

    @Expose @SerializedName("autoplay")
    val autoPlay: Boolean? = null,

    @Expose @SerializedName("repeat_count")
    val repeatCount: Int? = -1,

    @Expose @SerializedName("width")
    val width: Int? = -2, // ViewGroup.LayoutParams.WRAP_CONTENT

    @Expose @SerializedName("height")
    val height: Int? = -2, // ViewGroup.LayoutParams.WRAP_CONTENT

    @Expose @SerializedName("scale_type")
    val scaleType: String? = null,

    @Expose @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    override var bgConfigData: BgConfigData = BgConfigData.createDefault(),

    override val clickAction: ClickAction? = null,

    val rootLayoutConfigData: LayoutConfigData = LayoutConfigData()
) : Parcelable, LayoutConfigurable, ListItem, BackgroundConfigurable, ClickActionProvider {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LottieData> = object : Parcelable.Creator<LottieData> {
            // Reads in exactly the order writeToParcel writes. For each flagged field a 0 means
            // null and no value follows, so a null repeatCount comes back as null, not the -1
            // default. Example: autoPlay = false was written as 1, 0 and reads back as false.
            override fun createFromParcel(parcel: Parcel): LottieData {
                return LottieData(
                    url = parcel.readString(),
                    autoPlay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    repeatCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    width = if (parcel.readInt() == 0) null else parcel.readInt(),
                    height = if (parcel.readInt() == 0) null else parcel.readInt(),
                    scaleType = parcel.readString(),
                    aspectRatio = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    layoutConfigData = parcel.readSerializable() as LayoutConfigData,
                    bgConfigData = parcel.readSerializable() as BgConfigData,
                    clickAction = parcel.readParcelable(LottieData::class.java.classLoader),
                    rootLayoutConfigData = parcel.readSerializable() as LayoutConfigData,
                )
            }

            override fun newArray(size: Int): Array<LottieData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This field order is the wire format. Adding or moving a field means changing
     * createFromParcel the same way, or every later read is shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        if (autoPlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present boolean takes two ints, the flag and then 1 or 0.
            out.writeInt(if (autoPlay) 1 else 0)
        }

        if (repeatCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(repeatCount)
        }

        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }

        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }

        out.writeString(scaleType)
        if (aspectRatio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(aspectRatio)
        }

        out.writeSerializable(layoutConfigData)
        out.writeSerializable(bgConfigData)
        // readParcelable rebuilds this with this class's loader, and a null click action
        // round-trips as null.
        out.writeParcelable(clickAction, flags)
        out.writeSerializable(rootLayoutConfigData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null url gives the string "null", so all items without a url share one key.
     */
    override fun listKey(): String {
        return url.toString()
    }
}
