/*
 * Describes a tab bar: indicator and title colors plus an optional list of BottomTab entries,
 * parsed by Gson and passed as a Parcelable. The three color strings come first, then the tab list
 * as a presence flag, a count and each tab inline, and the Parcel constructor reads them back in
 * exactly that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabsResponse(
    @SerializedName("IndicatorColor") val indicatorColor:String? = null,
    @SerializedName("TitleColor") val titleColor:String? = null,
    @SerializedName("SelectedTitleColor") val selectedTitleColor:String? = null,
    @SerializedName("Tabs") val tabs: List<BottomTab>? = null
):Parcelable{
    // The tab list is preceded by a 0/1 presence flag and its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // An empty list still writes flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            val size = parcel.readInt()
            val list = ArrayList<BottomTab>(size)
            repeat(size) { list.add(BottomTab.CREATOR.createFromParcel(parcel)) }
            list
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(indicatorColor)
        dest.writeString(titleColor)
        dest.writeString(selectedTitleColor)
        if (tabs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tabs.size)
            for (tab in tabs) {
                // Each tab writes itself inline with no class header, matching BottomTab.CREATOR
                // on the read side.
                tab.writeToParcel(dest, flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabsResponse> =
            object : Parcelable.Creator<TabsResponse> {
                override fun createFromParcel(source: Parcel) =
                    TabsResponse(source)

                override fun newArray(size: Int) = arrayOfNulls<TabsResponse>(size)
            }
    }
}
