/*
 * Carries an optional toast, mapped from the "Toast" key, and makes it Parcelable by writing it as
 * one nested Parcelable that is read back with this class's loader.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class DismissActionData(
    @SerializedName("Toast")
    val toast: HPToastPOJO? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DismissActionData::class.java.classLoader),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null toast is written as a null marker and reads back as null.
        out.writeParcelable(toast, flags)
    }

    companion object CREATOR : Parcelable.Creator<DismissActionData> {
        override fun createFromParcel(parcel: Parcel): DismissActionData {
            return DismissActionData(parcel)
        }

        override fun newArray(size: Int): Array<DismissActionData?> {
            return arrayOfNulls(size)
        }
    }
}
