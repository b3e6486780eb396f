/*
 * Wraps an optional MaskedResponse under the JSON key "response". It parcels the response as an
 * int flag followed, when present, by the inner object's fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaskedResponsePOJO(
    @SerializedName("response")
    val response : MaskedResponse? = null
) : Parcelable {

    /**
     * A nonzero flag means inner fields follow. They are read straight through
     * MaskedResponse.CREATOR, which matches the write side: writeToParcel writes no class name, so
     * readParcelable would not fit here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run { if(this == 0) null else MaskedResponse.CREATOR.createFromParcel(parcel) }
    ) 
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR:Parcelable.Creator<MaskedResponsePOJO>{
        override fun createFromParcel(parcel: Parcel): MaskedResponsePOJO {
            return MaskedResponsePOJO(parcel)
        }
        
        override fun newArray(size: Int): Array<MaskedResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
