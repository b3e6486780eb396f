/*
 * Holds one non-null response string. The parcel carries only that string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessResponse(
		@SerializedName("response")
		val response: String
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessResponse> {
        override fun createFromParcel(parcel: Parcel): SuccessResponse {
            return SuccessResponse(parcel)
        }

        override fun newArray(size: Int): Array<SuccessResponse?> {
            return arrayOfNulls(size)
        }
    }

}
