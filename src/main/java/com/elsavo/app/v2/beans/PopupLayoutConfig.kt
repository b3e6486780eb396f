/*
 * Wraps the raw LayoutType string from JSON and turns it into a PopupLayoutType singleton when
 * asked, parceling only the raw string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupLayoutConfig(
        @SerializedName("LayoutType") private val _layoutType: String? = null
): Parcelable {
    /**
     * Only the exact lowercase "normal" selects Normal, so "card", null, "Normal" or any other
     * text all give the Card instance.
     */
    fun getLayoutType(): PopupLayoutType {
        return when(_layoutType) {
            "normal" -> PopupLayoutType.Normal.instance
            "card" -> PopupLayoutType.Card.instance
            else -> PopupLayoutType.Card.instance
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    /**
     * Parcels the raw string, not the resolved type, so getLayoutType redoes the mapping after
     * unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_layoutType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupLayoutConfig> {
        override fun createFromParcel(parcel: Parcel): PopupLayoutConfig {
            return PopupLayoutConfig(parcel)
        }

        override fun newArray(size: Int): Array<PopupLayoutConfig?> {
            return arrayOfNulls(size)
        }
    }
}
