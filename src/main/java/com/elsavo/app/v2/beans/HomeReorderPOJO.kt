/*
 * Wraps the "response" object of a reorder reply so it can travel in a Parcel. The nested
 * HomeReorderResponse is written after an int presence flag and is read back only when that flag
 * is nonzero.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Home Reorder POJO
 */
data class HomeReorderPOJO(
    @SerializedName("response")
    val response: HomeReorderResponse? = null
) : Parcelable {
    
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HomeReorderResponse.CREATOR.createFromParcel(parcel)
    )
    
    /**
     * Null writes just 0; otherwise 1 is followed by the nested object's own fields.
     */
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
    
    companion object CREATOR : Parcelable.Creator<HomeReorderPOJO> {
        override fun createFromParcel(parcel: Parcel): HomeReorderPOJO {
            return HomeReorderPOJO(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeReorderPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
