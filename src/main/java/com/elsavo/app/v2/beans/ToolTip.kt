/*
 * Describes a tooltip with an icon, text and an optional TooltipListData, parsed by Gson and
 * parceled in the order icon, text, list data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ToolTip(
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("ListData")
    val listData: TooltipListData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else TooltipListData.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
        listData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolTip> {
        override fun createFromParcel(parcel: Parcel): ToolTip {
            return ToolTip(parcel)
        }

        override fun newArray(size: Int): Array<ToolTip?> {
            return arrayOfNulls(size)
        }
    }
}
