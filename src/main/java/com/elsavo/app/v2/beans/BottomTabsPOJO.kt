/*
 * Wraps one tab response found under the JSON key response and makes it Parcelable. A missing
 * response is written as 0, and a present one as 1 followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class BottomTabsPOJO(
    @field:SerializedName("response") val response: TabsResponse? = null
) : Parcelable {
    /**
     * A zero flag gives null without reading further. Otherwise TabsResponse's creator reads its
     * fields straight from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else TabsResponse.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomTabsPOJO> {
        override fun createFromParcel(parcel: Parcel): BottomTabsPOJO {
            return BottomTabsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<BottomTabsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
