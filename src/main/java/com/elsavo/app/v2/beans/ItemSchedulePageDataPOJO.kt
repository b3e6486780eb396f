/*
 * Wraps the schedule page payload under a single nullable "response" key for Gson and carries it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must agree: an int
 * flag first, then the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemSchedulePageDataPOJO(

    @SerializedName("response")
    val response: ItemSchedulePageDataResponse? = null

) : Parcelable {
    // A presence flag precedes the nested response
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ItemSchedulePageDataResponse.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The response is written inline with no class name, so reading it back means calling
            // its CREATOR directly, as the constructor does.
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemSchedulePageDataPOJO> {
        override fun createFromParcel(parcel: Parcel): ItemSchedulePageDataPOJO {
            return ItemSchedulePageDataPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ItemSchedulePageDataPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
