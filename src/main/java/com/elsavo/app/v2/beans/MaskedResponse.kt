/*
 * Holds a number, an alternate phone number and an optional CTAAction from JSON, and parcels them
 * in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class MaskedResponse(
    @SerializedName("Number")
    val number: String?=null,
    @SerializedName("AlternatePhoneNumber")
    val alternatePhoneNumber: String?=null,
    @SerializedName("Action")
    val action : CTAAction? = null
) : Parcelable {
    
    /**
     * The class loader lets readParcelable find the CTAAction class named in the parcel. A null
     * written by writeParcelable is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MaskedResponse::class.java.classLoader)
    )
    
    /**
     * writeParcelable writes the action's class name before its data, so the read side can pick
     * the matching creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(alternatePhoneNumber)
        parcel.writeParcelable(action, flags)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR:Parcelable.Creator<MaskedResponse>{
        override fun createFromParcel(parcel: Parcel): MaskedResponse {
            return MaskedResponse(parcel)
        }
        
        override fun newArray(size: Int): Array<MaskedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
