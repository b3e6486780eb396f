/*
 * Carries a heading, a toolbar heading and a list of OwnerDetailsOption entries that Gson parses,
 * and writes them to a Parcel so CREATOR can rebuild them. The list is encoded as a presence
 * marker, then a count, then each option's own parcelled fields, so the writer and the reader must
 * keep that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerDetailsResponse(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("ToolBarHeading")
    val toolbarHeading: String? = null,
    @SerializedName("Options")
    val options: List<OwnerDetailsOption>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OwnerDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): OwnerDetailsResponse {
                val heading = parcel.readString()
                val toolbarHeading = parcel.readString()
                val options: ArrayList<OwnerDetailsOption>?
                if (parcel.readInt() == 0) {
                    options = null
                } else {
                    // Options are stored as a count followed by each parcelled option
                    val size = parcel.readInt()
                    options = ArrayList(size)
                    var i = 0
                    // The loop reads exactly the count that was written. A count of 0 yields an
                    // empty list rather than null, which keeps an empty list distinct from a
                    // missing one.
                    while (i != size) {
                        options.add(OwnerDetailsOption.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                return OwnerDetailsResponse(heading, toolbarHeading, options)
            }
            override fun newArray(size: Int): Array<OwnerDetailsResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(toolbarHeading)
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size before the items is what tells the reader how many options to
            // decode.
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
    }
}
