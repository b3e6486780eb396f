/*
 * Holds a selectable reason with id, text, flags for whether a comment or media is required,
 * free-form tracking JSON and a mutable selection state, filled by Gson and parcelable. The Int
 * and each Boolean travel as a presence flag plus value. The JSON tree travels as its text form
 * and is parsed again with a new Gson on read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Text")
    var text: String?,
    @SerializedName("CommentRequired")
    val commentRequired: Boolean?,
    @SerializedName("MediaRequired")
    val mediaRequired: Boolean?,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement?,
    @SerializedName("isSelected")
    var isSelected: Boolean?
) : Parcelable {
    /**
     * Mirrors writeToParcel: each Boolean reads a flag, then tests the value int for nonzero. So
     * 1,1 gives true, 1,0 gives false and a lone 0 gives null. A null trackingParams string yields
     * null without parsing.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(text)
        writeBoolean(parcel, commentRequired)
        writeBoolean(parcel, mediaRequired)
        // toString gives the element's JSON text, which the constructor turns back into a
        // JsonElement with Gson.
        parcel.writeString(trackingParams?.toString())
        writeBoolean(parcel, isSelected)
    }

    // A leading 0 marks null; otherwise 1 and the value as 0 or 1 follow.
    private fun writeBoolean(parcel: Parcel, value: Boolean?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel): Reason {
            return Reason(parcel)
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }
}
