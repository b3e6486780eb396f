/*
 * Holds a support ticket tile that Gson fills from JSON, that can be passed through Android
 * Parcels, and that is shown as a list item. writeToParcel and CREATOR must keep the same order: a
 * 0/1 flag and body for title, then the same for ticketDetail, then layoutConfigData as a
 * Serializable.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TicketTile(
        @SerializedName("title")
        @Expose
        val title: SupportText?,
        @SerializedName("ticketDetail")
        @Expose
        val ticketDetail: SFTicket?,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base)
) : Parcelable, ListItem, LayoutConfigurable {

    init {
        ConfigHolder()
    }

    /**
     * Uses the ticket's ticketId when present; otherwise falls back to the data-class hashCode as
     * text, which changes with any field, so equal tiles share an id.
     */
    val id: String
        get() = ticketDetail?.ticketId ?: hashCode().toString()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag comes before each nullable object so the reader knows whether a body follows.
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (ticketDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ticketDetail.writeToParcel(out, flags)
        }
        out.writeSerializable(layoutConfigData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketTile> = object : Parcelable.Creator<TicketTile> {
            override fun createFromParcel(parcel: Parcel): TicketTile {
                // Reads in the same order writeToParcel wrote; the cast throws if the parcel's
                // Serializable is not a LayoutConfigData.
                return TicketTile(
                        if (parcel.readInt() == 0) null else SupportText.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) SFTicket.CREATOR.createFromParcel(parcel) else null,
                        parcel.readSerializable() as LayoutConfigData
                )
            }

            override fun newArray(size: Int): Array<TicketTile?> {
                return arrayOfNulls(size)
            }
        }
    }


}
