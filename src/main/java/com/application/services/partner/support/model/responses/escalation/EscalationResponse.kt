/*
 * Top-level result of an escalation request, which Gson reads from JSON: the list of escalation
 * contacts, the support ticket, heading and button texts, a raise-ticket config and a one-support
 * flag. writeToParcel and the Parcel constructor form a pair that must keep the same field order.
 * Each nested object is written by its own writeToParcel and read back through its CREATOR, so the
 * whole tree travels in one Parcel. Nullable objects and the Boolean sit behind an int flag, where
 * 0 means null.
 */
package com.application.services.partner.support.model.responses.escalation

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.support.model.responses.SFTicket
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EscalationResponse(
        @Expose
        @SerializedName("escalation_pocs_data")
        val escalationPocsData: List<EscalationPocsData?>?,
        @Expose
        @SerializedName("next_level_escalation_info")
        val nextLevelEscalationInfo: String?,
        @Expose
        @SerializedName("ticket")
        val ticket: SFTicket?,
        @Expose
        @SerializedName("heading")
        val heading: String?,
        @Expose
        @SerializedName("button_text")
        val buttonText: String?,
        @Expose
        @SerializedName("raise_ticket")
        val raiseTicketConfig: EscalationRaiseTicketConfig?,
        @Expose
        @SerializedName("is_one_support")
        val isOneSupport: Boolean?
): Parcelable {
        /**
         * The list is encoded as a presence flag, then its size, then one flag per element
         * followed by that element's body if it is present. For example, [a, null] becomes 1, 2,
         * 1, a's fields, 0, and reading that rebuilds a two-element list with the null kept in
         * place.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().takeIf { it != 0 }?.let {
                        val size = parcel.readInt()
                        ArrayList<EscalationPocsData?>(size).apply {
                                for (i in 0 until size)
                                        add(parcel.readInt().takeIf { it != 0 }?.let { EscalationPocsData.createFromParcel(parcel) })
                        }
                },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { SFTicket.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { EscalationRaiseTicketConfig.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0}) {
        }

        /**
         * A null list writes only the flag 0, so the reader makes escalationPocsData null rather
         * than an empty list.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                if (escalationPocsData == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        out.writeInt(escalationPocsData.size)
                        escalationPocsData.forEach {
                                if (it==null) out.writeInt(0)
                                else {
                                        out.writeInt(1)
                                        it.writeToParcel(out, flags)
                                }
                        }
                }
                out.writeString(nextLevelEscalationInfo)
                if (ticket == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        ticket.writeToParcel(out, flags)
                }
                out.writeString(heading)
                out.writeString(buttonText)
                if (raiseTicketConfig == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        raiseTicketConfig.writeToParcel(out, flags)
                }
                // As in EscalationPocsData, a non-null Boolean takes two ints: the flag 1, then 1
                // for true or 0 for false.
                if (isOneSupport == null) out.writeInt(0)
                else {
                        out.writeInt(1)
                        out.writeInt(if (isOneSupport) 1 else 0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<EscalationResponse> {
                override fun createFromParcel(parcel: Parcel): EscalationResponse {
                        return EscalationResponse(parcel)
                }

                override fun newArray(size: Int): Array<EscalationResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
