/*
 * Wraps the response object taken from the "response" JSON key and parcels it. A single presence
 * int is followed, when non-zero, by the FilterCapsuleResponse's own layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCapsulePOJO(

    @SerializedName("response")
    val response: FilterCapsuleResponse?= null,

): Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FilterCapsulePOJO> {
            override fun createFromParcel(parcel: Parcel): FilterCapsulePOJO {
                return FilterCapsulePOJO(
                    when(parcel.readInt()) {
                        // Flag 0 means there was no response and nothing more is read. Otherwise
                        // FilterCapsuleResponse's creator consumes its whole record.
                        0 -> null
                        else -> FilterCapsuleResponse.CREATOR.createFromParcel(parcel)
                    }
                )
            }
            override fun newArray(size: Int): Array<FilterCapsulePOJO?> { return arrayOfNulls(size) }
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes 0 for a null response. Otherwise it writes 1 and then delegates to the
            // response's own writeToParcel.
            response.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

    }
}
