/*
 * Carries a selector's title, its type and a data payload whose runtime class depends on the type.
 * JSON parsing goes through InputSelectionDeserializer, which sets data after construction, so
 * data is a mutable body property rather than a constructor parameter. The parcel round trip
 * writes title and then type, and the parcel constructor reads them back in that same order.
 */
package com.application.services.partner.promos.models.network.createpromos.selectordata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(InputSelectionDeserializer::class)
data class InputSelectorData(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("type")
    val type: String?
) : Parcelable {

    /**
     * Declared outside the primary constructor, so the data-class equals, hashCode, copy and
     * toString ignore it.
     */
    @Expose
    @SerializedName("data")
    var data: Any? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputSelectorData> =
            object : Parcelable.Creator<InputSelectorData> {
                override fun createFromParcel(parcel: Parcel): InputSelectorData {
                    return InputSelectorData(parcel)
                }

                override fun newArray(size: Int): Array<InputSelectorData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
