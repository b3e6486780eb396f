/*
 * Wraps the "response" object of a sectioned home reply, a HomeMetaSections, for Parcel transport.
 * Writing puts an int presence flag ahead of the nested data, and reading checks that flag before
 * calling the nested creator, so both sides must keep the same layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Home Meta POJO V2
 */
data class HomeMetaPOJOV2(
    @SerializedName("response")
    val response: HomeMetaSections? = null
) : Parcelable {
    
    /**
     * Any nonzero flag is treated as present.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeMetaSections.CREATOR.createFromParcel(parcel)
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the nested object
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<HomeMetaPOJOV2> {
        override fun createFromParcel(parcel: Parcel): HomeMetaPOJOV2 {
            return HomeMetaPOJOV2(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeMetaPOJOV2?> {
            return arrayOfNulls(size)
        }
    }
}
