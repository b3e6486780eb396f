/*
 * Holds a container's background and layout configs plus an optional width, height and aspect
 * ratio, and writes them to and reads them from an Android parcel by hand. The Parcel constructor
 * must read the fields in the order writeToParcel writes them: both configs as serializables, then
 * width, height and aspect ratio, each behind an int marker.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable

data class ContainerConfigData(
    val bgConfigData: BgConfigData = BgConfigData.createDefault(),
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val width: Int? = null,
    val height: Int? = null,
    val aspectRatio: Float? = null
) : Parcelable {

    /**
     * The marker is read first and the value only when the marker is nonzero. For width 320 the
     * parcel holds 1 then 320, but a null width is a single 0, so the next int read is height's
     * marker.
     */
    constructor(parcel: Parcel) : this(
        bgConfigData = parcel.readSerializable() as BgConfigData,
        layoutConfigData = parcel.readSerializable() as LayoutConfigData,
        width = if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        height = if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        aspectRatio = if (parcel.readInt() != 0) {
            parcel.readFloat()
        } else null
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a marker: 0 for null, 1 when a value follows
        out.apply {
            writeSerializable(bgConfigData)
            writeSerializable(layoutConfigData)
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }
            if (aspectRatio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(aspectRatio)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Android rebuilds instances through CREATOR, which hands the parcel to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ContainerConfigData> {
        override fun createFromParcel(parcel: Parcel): ContainerConfigData {
            return ContainerConfigData(parcel)
        }

        override fun newArray(size: Int): Array<ContainerConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
