/*
 * Holds one widget section that Gson reads from the JSON keys SectionType, SectionId and
 * SectionData, and lets it be passed inside a Parcel. writeToParcel and the Parcel constructor
 * must use the same field order. That order is the type string, then the id flag and id, then the
 * data as JSON text.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class WidgetSection(
    @SerializedName("SectionType") val sectionType: String? = null,
    @SerializedName("SectionId") val sectionId: Int? = null,
    @SerializedName("SectionData") val sectionData: JsonElement? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The id's presence flag is read before
     * the id, so an id of 7 arrives as 1 then 7. The data text is parsed back into a JsonElement
     * with a new Gson instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionType)
        // A leading 0 marks a null id, 1 a present one
        val id = sectionId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The element is sent as its JSON text. A null element writes a null string, readString
        // returns null, and the constructor's let block is skipped.
        parcel.writeString(sectionData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework finds it as the static Parcelable
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<WidgetSection> {
        override fun createFromParcel(parcel: Parcel): WidgetSection {
            return WidgetSection(parcel)
        }

        override fun newArray(size: Int): Array<WidgetSection?> {
            return arrayOfNulls(size)
        }
    }
}
