/*
 * Wraps the "response" object of a home metadata reply so it can pass through a Parcel. The single
 * nested value is written as a presence flag plus its own data, and the Parcel constructor reads
 * it back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Home Meta POJO
 */
data class HomeMetaPOJO(
    @SerializedName("response")
    val response: HomeMetaResponse? = null
) : Parcelable {
    
    /**
     * Flag 0 gives a null response; any other value reads a HomeMetaResponse next.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeMetaResponse.CREATOR.createFromParcel(parcel)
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
    
    companion object CREATOR : Parcelable.Creator<HomeMetaPOJO> {
        override fun createFromParcel(parcel: Parcel): HomeMetaPOJO {
            return HomeMetaPOJO(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeMetaPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
