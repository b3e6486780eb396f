/*
 * Carries a tag's text, type and size together with background and layout config, and makes them
 * Parcelable. The optional text is written as a presence int and then inline through TextData's
 * own writeToParcel. Because of this, createFromParcel must call TextData.CREATOR directly at the
 * same point, not read a nested Parcelable.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable

data class MxTagData(
    val text: TextData?,

    val tagType: Int,

    val tagSize: Int,

    // implementation helpers
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : LayoutConfigurable, BackgroundConfigurable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MxTagData> = object : Parcelable.Creator<MxTagData> {
            // Reads the fields in the order writeToParcel writes them. Present text takes one flag
            // int plus whatever TextData writes.
            override fun createFromParcel(parcel: Parcel): MxTagData {
                return MxTagData(
                    text = if (parcel.readInt() == 0) null else TextData.CREATOR.createFromParcel(parcel),
                    tagType = parcel.readInt(),
                    tagSize = parcel.readInt(),
                    bgConfigData = parcel.readSerializable() as BgConfigData,
                    layoutConfigData = parcel.readSerializable() as LayoutConfigData
                )
            }

            override fun newArray(size: Int): Array<MxTagData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
        out.writeInt(tagType)
        out.writeInt(tagSize)
        out.writeSerializable(bgConfigData)
        out.writeSerializable(layoutConfigData)
    }
}
