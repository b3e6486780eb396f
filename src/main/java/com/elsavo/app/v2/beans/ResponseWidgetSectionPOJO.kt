/*
 * Outer wrapper for the response key holding a ResponseWidgetSectionData. It is parcelled as a
 * presence int and, when that int is 1, the nested data written inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseWidgetSectionPOJO(
    @SerializedName("response")
    val response: ResponseWidgetSectionData? = null
) : Parcelable {
    /**
     * A zero presence int ends the read with a null response. Otherwise the nested CREATOR reads
     * the section and the flag in the order its writeToParcel used.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }
            ?.let {
                ResponseWidgetSectionData.CREATOR.createFromParcel(parcel)
            }
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            response.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseWidgetSectionPOJO> {
        override fun createFromParcel(parcel: Parcel): ResponseWidgetSectionPOJO {
            return ResponseWidgetSectionPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ResponseWidgetSectionPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
