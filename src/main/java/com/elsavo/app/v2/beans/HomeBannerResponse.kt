/*
 * Carries a banner payload mapped by Gson from the "Type" and "Data" keys and moves it through a
 * Parcel. The layout is the type string, then an int flag, then the nested data only when that
 * flag is nonzero. The read and write sides must keep this exact order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Banner response data class
 */
data class HomeBannerResponse(
    @SerializedName("Type")
    val type: String? = null,
    
    @SerializedName("Data")
    val data: HomeBannerData? = null
) : Parcelable {
    
    /**
     * A flag of 0 yields null and nothing more is read for the field. The nested type's creator is
     * looked up through parcelableCreator rather than named directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<HomeBannerData>().createFromParcel(parcel)
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Presence flag precedes the nested object
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<HomeBannerResponse> {
        override fun createFromParcel(parcel: Parcel): HomeBannerResponse {
            return HomeBannerResponse(parcel)
        }
        
        override fun newArray(size: Int): Array<HomeBannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
