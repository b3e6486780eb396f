/*
 * Wraps a location search response under the JSON key "response". Its parcel form is an int
 * marker, 0 when the response is null or 1 followed by the response's own fields, which
 * SearchLocationResponse's creator then reads back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchLocationPOJO(
    @SerializedName("response")
    val response: SearchLocationResponse? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(response == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLocationPOJO> {
        override fun createFromParcel(parcel: Parcel): SearchLocationPOJO {
            return SearchLocationPOJO(
                if (parcel.readInt() == 0) null else SearchLocationResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchLocationPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
