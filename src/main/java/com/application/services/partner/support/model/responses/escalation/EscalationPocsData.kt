/*
 * Describes one escalation contact entry, which Gson parses from JSON and which passes between
 * Android components as a Parcelable. The nested object and the Boolean go into the parcel behind
 * an int presence flag, 0 for null and 1 for a value. The Parcel constructor reads every value
 * back in exactly the order it was written, so the two methods must change together.
 */
package com.application.services.partner.support.model.responses.escalation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EscalationPocsData(
        @Expose
        @SerializedName("ticket_create_details")
        val ticketCreateDetail: TicketCreateDetail?,
        @Expose
        @SerializedName("escalation_enabled")
        val escalationEnabled: Boolean? = false,
        @Expose
        @SerializedName("icon")
        val icon: String?,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String?,
        @Expose
        @SerializedName("title")
        val title: String?) : Parcelable {
    /**
     * A flag of 0 gives null and nothing more is read for that field. For escalationEnabled, a
     * flag of 1 is followed by a second int, so true is written as 1, 1 and false as 1, 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { TicketCreateDetail.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0},
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (ticketCreateDetail == null) out.writeInt(0)
        else {
            out.writeInt(1)
            ticketCreateDetail.writeToParcel(out, flags)
        }
        if (escalationEnabled == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (escalationEnabled) 1 else 0)
        }
        out.writeString(icon)
        out.writeString(subtitle)
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EscalationPocsData> {
        override fun createFromParcel(parcel: Parcel): EscalationPocsData {
            return EscalationPocsData(parcel)
        }

        override fun newArray(size: Int): Array<EscalationPocsData?> {
            return arrayOfNulls(size)
        }
    }
}
