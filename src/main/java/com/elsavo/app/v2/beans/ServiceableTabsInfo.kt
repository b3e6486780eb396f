/*
 * Holds an optional list of serviceable tabs and an optional visibility flag, and copies both
 * through an Android Parcel: the list block first and the flag block second, exactly as the Parcel
 * constructor reads them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceableTabsInfo(

    @SerializedName("tabs") val serviceableTabs: List<ServiceableTab>? = null,
    @SerializedName("isVisible") val isVisible: Boolean? = null

): Parcelable
{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Each tab is read through ServiceableTab's CREATOR, which takes its heading and then
            // its tracking params as JSON text; two tabs are written as 1, 2, then a heading and
            // JSON text for each.
            val size = parcel.readInt()
            val list = ArrayList<ServiceableTab>(size)
            repeat(size) { list.add(ServiceableTab.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing list, 1 is followed by the size and the items
        if (serviceableTabs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serviceableTabs.size)
            for (tab in serviceableTabs) {
                tab.writeToParcel(out, flags)
            }
        }
        // A leading 0 marks a missing flag, 1 is followed by the value as 0 or 1
        if (isVisible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVisible) 1 else 0)
        }
    }
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<ServiceableTabsInfo>
    {
        override fun createFromParcel(parcel: Parcel): ServiceableTabsInfo { return ServiceableTabsInfo(parcel) }

        override fun newArray(size: Int): Array<ServiceableTabsInfo?> { return arrayOfNulls(size) }
    }

}
