/*
 * Models a support ticket read by Gson, with its title, dates, status, issue, unread count,
 * conversation list and deeplink, and serves as a list item whose layout settings live in
 * layoutConfigData. statusText turns the raw status into display text, and getId gives a key even
 * when the ticket has no id. writeToParcel and createFromParcel must walk the fields in the same
 * order, and the nullable count, Boolean and list are each preceded by a 0 or 1 presence flag.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads either ticket_ID or ticket_id into ticketId, and either sub_Issue or sub_issue into
 * subIssue, but it writes only the first name of each.
 */
data class SFTicket(
        @Expose @SerializedName("unread_msg_count") val unreadMsgCount: Int?,
        @Expose @SerializedName("ticket_title") val ticketTitle: String?,
        @Expose @SerializedName("ticket_subtitle") val ticketSubTitle: String?,
        @Expose @SerializedName(
                value = "ticket_ID",
                alternate = ["ticket_id"]
        ) val ticketId: String?,
        @Expose @SerializedName("ticket_date") val ticketDate: String?,
        @Expose @SerializedName("ticket_timestamp") val ticketTimestamp: String?,
        @Expose @SerializedName("ticket_time") val ticketTime: String?,
        @Expose @SerializedName(
                value = "sub_Issue",
                alternate = ["sub_issue"]
        ) val subIssue: String?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("issue") val issue: String?,
        @Expose @SerializedName("Conversation") val conversation: List<SFTicketConversation>?,
        @Expose @SerializedName("is_one_support") val isOneSupportConversation: Boolean?,
        @Expose @SerializedName("deeplink") val deeplink: String?,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, Parcelable, LayoutConfigurable {

    /**
     * Only Solved is renamed, to Response received; Open, Closed and Awaiting your reply pass
     * through unchanged, and any other status or null gives null.
     */
    val statusText: String?
        get() = when (status) {
            "Solved" -> {
                "Response received"
            }
            "Open" -> "Open"
            "Closed" -> "Closed"
            "Awaiting your reply" -> {
                "Awaiting your reply"
            }
            else -> null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (this@SFTicket.unreadMsgCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@SFTicket.unreadMsgCount)
            }
            writeString(this@SFTicket.ticketTitle)
            writeString(this@SFTicket.ticketSubTitle)
            writeString(this@SFTicket.ticketId)
            writeString(this@SFTicket.ticketDate)
            writeString(this@SFTicket.ticketTimestamp)
            writeString(this@SFTicket.ticketTime)
            writeString(this@SFTicket.subIssue)
            writeString(this@SFTicket.status)
            writeString(this@SFTicket.issue)
            // A present list writes flag 1, then its size, then each entry through its own
            // writeToParcel, so a two-entry list writes 1, 2 and then both entries.
            if (this@SFTicket.conversation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@SFTicket.conversation.size)
                for (i in this@SFTicket.conversation) {
                    i.writeToParcel(parcel, flags)
                }
            }
            // A present Boolean takes two ints, so true writes 1 then 1, false writes 1 then 0,
            // and null writes only 0.
            if (this@SFTicket.isOneSupportConversation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt((if (this@SFTicket.isOneSupportConversation) 1 else 0))
            }
            writeString(this@SFTicket.deeplink)
            // layoutConfigData goes last through Java serialization, so it is read back last and
            // cast to LayoutConfigData.
            writeSerializable(this@SFTicket.layoutConfigData)
        }
    }

    /**
     * The fallback is the data-class hashCode, which is computed from the constructor properties,
     * so tickets with no id but equal properties get the same id.
     */
    fun getId(): String {
        return ticketId ?: this.hashCode().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SFTicket> {
        override fun createFromParcel(parcel: Parcel): SFTicket {
            return SFTicket(
                    unreadMsgCount = if (parcel.readInt() === 0) null else parcel.readInt(),
                    ticketTitle = parcel.readString(),
                    ticketSubTitle = parcel.readString(),
                    ticketId = parcel.readString(),
                    ticketDate = parcel.readString(),
                    ticketTimestamp = parcel.readString(),
                    ticketTime = parcel.readString(),
                    subIssue = parcel.readString(),
                    status = parcel.readString(),
                    issue = parcel.readString(),
                    conversation = if (parcel.readInt() === 0) null else {
                        // The size is read first so the list can be presized and exactly that many
                        // entries are read back.
                        val size = parcel.readInt()
                        ArrayList<SFTicketConversation>(size)
                                .apply {
                                    for (i in 0 until size) {
                                        add(SFTicketConversation.CREATOR.createFromParcel(parcel))
                                    }
                                }
                    },
                    isOneSupportConversation = when (parcel.readInt()) {
                        // A flag of 0 means absent; otherwise the next int decides the value, and
                        // any nonzero int is read as true.
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    deeplink = parcel.readString(),
                    layoutConfigData = parcel.readSerializable() as LayoutConfigData
            )
        }

        override fun newArray(size: Int): Array<SFTicket?> {
            return arrayOfNulls(size)
        }
    }
}
