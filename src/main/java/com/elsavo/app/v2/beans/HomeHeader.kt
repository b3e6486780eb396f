/*
 * Holds the header parts of a home response, mapped by Gson from "TopContainer" and "AppModeInfo",
 * and parcels them. Each field is written as an int presence flag, followed by the object's own
 * data when present. The constructor reads them back in exactly that order, so adding or
 * reordering a field means changing both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Home Header Component
 */
data class HomeHeader(
    @SerializedName("TopContainer")
    val topContainer: TopContainer? = null,
    
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null
) : Parcelable {
    
    /**
     * A flag of 0 leaves that field null and reads nothing else for it; for example, flags 0 then
     * 1 give a null topContainer and a read appModeInfo.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TopContainer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel)
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object is preceded by a presence flag
        if (topContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainer.writeToParcel(parcel, flags)
        }
        if (appModeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel, flags)
        }
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<HomeHeader> {
        override fun createFromParcel(parcel: Parcel): HomeHeader {
            return HomeHeader(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeHeader?> {
            return arrayOfNulls(size)
        }
    }
}
