/*
 * Holds a snippet container's background colour, border, inner insets and outer margin, read from
 * JSON through the Gson SerializedName and Expose names. Parcelling is written by hand. For each
 * field in declaration order, writeToParcel emits an int flag (0 for null, 1 for set) followed by
 * that field's own parcel data. CREATOR reads the four slots back in the same order, because
 * nothing in the stream names a field.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContainerConfig(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig?,
    @SerializedName("border_config")
    @Expose
    val borderConfig: BorderConfig?,
    @SerializedName("insets")
    @Expose
    val insets: ZMInsetConfig?,
    @SerializedName("margin")
    @Expose
    val margin: ZMInsetConfig?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ContainerConfig> {
        override fun createFromParcel(parcel: Parcel): ContainerConfig {
            // Each takeIf predicate consumes one presence flag, and the creator is called only
            // when that flag is non-zero. Insets and margin share a type, so swapping their order
            // here would not fail but would silently exchange the two values.
            return ContainerConfig(
                ColorConfig.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                parcelableCreator<BorderConfig>().takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                parcelableCreator<ZMInsetConfig>().takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                parcelableCreator<ZMInsetConfig>().takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ContainerConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only borderConfig set, the stream is 0, then 1 and the border data, then 0,
     * then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bgColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bgColor.writeToParcel(dest, flags)
        }
        if (borderConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            borderConfig.writeToParcel(dest, flags)
        }
        if (insets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            insets.writeToParcel(dest, flags)
        }
        if (margin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            margin.writeToParcel(dest, flags)
        }
    }
}
