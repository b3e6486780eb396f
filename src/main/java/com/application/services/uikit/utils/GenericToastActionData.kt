/*
 * Describes a toast with an optional icon, title and duration plus background and layout configs,
 * and writes it to and reads it from an Android parcel by hand. Icon and title are nested
 * parcelables and duration is an int, each behind a marker. The two configs go last as
 * serializables, and the Parcel constructor reads in that same order.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable

data class GenericToastActionData(
    val icon: IconData? = null,
    val title: TextData? = null,
    val duration: Int? = 0,
    val bgConfigData: BgConfigData = BgConfigData.createDefault(),
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            IconData.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            TextData.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            // A null duration is written as the single 0 marker, so reading it back gives null and
            // not the default of 0 used when the class is built in code.
            parcel.readInt()
        } else null,
        parcel.readSerializable() as BgConfigData,
        parcel.readSerializable() as LayoutConfigData
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a marker: 0 for null, 1 when a value follows
        out.apply {
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                icon.writeToParcel(out, flags)
            }
            if (title == null) {
                writeInt(0)
            } else {
                writeInt(1)
                title.writeToParcel(out, flags)
            }
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }
            writeSerializable(bgConfigData)
            writeSerializable(layoutConfigData)
        }
    }

    override fun describeContents() = 0

    /**
     * Android rebuilds instances through CREATOR, which hands the parcel to the constructor above.
     */
    companion object CREATOR : Parcelable.Creator<GenericToastActionData> {
        override fun createFromParcel(parcel: Parcel): GenericToastActionData {
            return GenericToastActionData(parcel)
        }

        override fun newArray(size: Int): Array<GenericToastActionData?> {
            return arrayOfNulls(size)
        }
    }
}
