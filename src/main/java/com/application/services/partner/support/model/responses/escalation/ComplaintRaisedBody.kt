/*
 * Holds the three text fields of a complaint-raised message, which Gson fills from the JSON keys
 * in SerializedName, and lets the object travel in an Android Parcel. The Parcel constructor reads
 * the strings in the same order that writeToParcel writes them: subtitle, title, subject.
 */
package com.application.services.partner.support.model.responses.escalation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ComplaintRaisedBody constructor(
        @Expose
        @SerializedName("subtitle")
        val subtitle: String?,
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("subject")
        val subject: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subtitle)
        out.writeString(title)
        out.writeString(subject)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the Parcelable creator, and
     * TicketCreateDetail calls its createFromParcel directly.
     */
    companion object CREATOR : Parcelable.Creator<ComplaintRaisedBody> {
        override fun createFromParcel(parcel: Parcel): ComplaintRaisedBody {
            return ComplaintRaisedBody(parcel)
        }

        override fun newArray(size: Int): Array<ComplaintRaisedBody?> {
            return arrayOfNulls(size)
        }
    }
}
