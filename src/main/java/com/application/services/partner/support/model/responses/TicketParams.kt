/*
 * Holds the parameters of a support ticket, mapping JSON keys such as category_id and
 * issue_subject onto the shorter property names used here. It passes them through a Parcel by
 * writing and reading six fields in the same order.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TicketParams(
    @Expose @SerializedName("issue_type")
    val issue:String? = null,
    @Expose
    @SerializedName("category_id")
    val optionId:String? = null,
    @Expose
    @SerializedName("issue_subject")
    val subject:String? = null,
    @Expose
    @SerializedName("deeplink")
    val deeplink:String? = null,
    @Expose
    @SerializedName("is_one_support")
    val isOneSupport:Boolean? = null,
    @Expose
    @SerializedName("sub_issue")
    val subIssue:String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issue)
        parcel.writeString(optionId)
        parcel.writeString(subject)
        parcel.writeString(deeplink)
        // isOneSupport has three states, so it takes up to two ints: null writes only 0, false
        // writes 1 then 0, and true writes 1 then 1. The constructor reads the second int only
        // when the first is not 0.
        if (isOneSupport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOneSupport) 1 else 0)
        }
        parcel.writeString(subIssue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketParams> {
        override fun createFromParcel(parcel: Parcel): TicketParams {
            return TicketParams(parcel)
        }

        override fun newArray(size: Int): Array<TicketParams?> {
            return arrayOfNulls(size)
        }
    }


}
