/*
 * Holds the regular and exigency banner lists, an auto-scroll interval and an optional express
 * popup, filled by Gson and parcelled for passing between components. Each field is written as a
 * 0/1 presence flag followed by its data, and each list adds a size before its items. The Parcel
 * constructor must read in the same order as writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @SerializedName("Banners")
    val banners: List<Banner>?,
    @SerializedName("ExigencyBanners") val exigencyBanners : List<Banner>?,
    @SerializedName("AutoScrollTimeDurationInMs") val autoScrollTimeDurationInMs: Long? = null,
    @SerializedName("ExpressBanner")
    val expressBanner : AppModePopupData? = null,
) : Parcelable {

    /**
     * For each list, flag 0 gives null; otherwise the next int is the count and that many banners
     * follow. A count of 0 gives an empty list because 1..0 runs no times, while flag 1 and count
     * 2 read two banners.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            ArrayList<Banner>().apply {
                for (i in 1..parcel.readInt())
                    add(Banner.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {_ ->
            val list : ArrayList<Banner> = ArrayList()
            for (i in 1..parcel.readInt())
                list.add(Banner.CREATOR.createFromParcel(parcel))
            list
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { _ -> AppModePopupData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banners != null){
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            for (i in banners) i.writeToParcel(parcel, flags)
        }else
            parcel.writeInt(0)
        if (exigencyBanners != null){
            parcel.writeInt(1)
            parcel.writeInt(exigencyBanners.size)
            for (i in exigencyBanners) i.writeToParcel(parcel, flags)
        }else
            parcel.writeInt(0)
        // The interval is flagged so that a null value differs from 0 ms.
        if (autoScrollTimeDurationInMs != null) {
            parcel.writeInt(1)
            parcel.writeLong(autoScrollTimeDurationInMs)
        }else
            parcel.writeInt(0)
        parcel.writeInt(expressBanner?.let { 1 } ?: 0)
        expressBanner?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannersResponse> {
        override fun createFromParcel(parcel: Parcel): BannersResponse {
            return BannersResponse(parcel)
        }

        override fun newArray(size: Int): Array<BannersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
