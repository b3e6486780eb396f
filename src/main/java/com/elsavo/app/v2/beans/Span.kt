/*
 * Holds a nullable position and span pair from JSON. Each value is parcelled as a presence flag
 * plus, when present, the value itself. The Parcel constructor mirrors writeToParcel read for
 * read: position 3 with a null span is written as 1, 3, 0 and read back the same way.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Span(
    @SerializedName("Position")
    val position: Int?= null,

    @SerializedName("Span")
    val span: Int?= null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        if (span == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(span)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Span> {
        override fun createFromParcel(parcel: Parcel): Span {
            return Span(parcel)
        }

        override fun newArray(size: Int): Array<Span?> {
            return arrayOfNulls(size)
        }
    }
}
