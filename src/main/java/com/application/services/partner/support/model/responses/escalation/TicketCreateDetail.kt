/*
 * Holds the data used to create an escalation ticket: an optional complaint body, the email text
 * and recipient lists, a previous reference id, a title and a reason. Gson maps it from JSON, and
 * it is Parcelable, with the Parcel constructor reading values in the exact order that
 * writeToParcel writes them.
 */
package com.application.services.partner.support.model.responses.escalation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TicketCreateDetail constructor(
        @Expose
        @SerializedName("complaint_raised_body")
        val complaintRaisedBody: ComplaintRaisedBody?,
        @Expose
        @SerializedName("email_body")
        val emailBody: String?,
        @Expose
        @SerializedName("email_cc")
        val emailCc: List<String>?,
        @Expose
        @SerializedName("email_to")
        val emailTo: List<String>?,
        @Expose
        @SerializedName("previous_ref_id")
        val previousRefId: String?,
        @Expose
        @SerializedName("title")
        val title: String?): Parcelable {
    /**
     * writeStringList and createStringArrayList are a matching Parcel pair, so a null list comes
     * back as null and a non-null list comes back as a new ArrayList.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { ComplaintRaisedBody.createFromParcel(parcel) },
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()) {
        // reason is not a constructor parameter, so it is read here after the six other values,
        // which matches its last place in writeToParcel. Because it sits outside the primary
        // constructor, it takes no part in the data class equals, hashCode, copy or toString.
        reason = parcel.readString()
    }

    /** The partner's reason for escalating, entered in the escalation letter. */
    @Expose
    @SerializedName("reason")
    var reason: String? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (complaintRaisedBody == null) out.writeInt(0)
        else {
            out.writeInt(1)
            complaintRaisedBody.writeToParcel(out, flags)
        }
        out.writeString(emailBody)
        out.writeStringList(emailCc)
        out.writeStringList(emailTo)
        out.writeString(previousRefId)
        out.writeString(title)
        out.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketCreateDetail> {
        override fun createFromParcel(parcel: Parcel): TicketCreateDetail {
            return TicketCreateDetail(parcel)
        }

        override fun newArray(size: Int): Array<TicketCreateDetail?> {
            return arrayOfNulls(size)
        }
    }

}
