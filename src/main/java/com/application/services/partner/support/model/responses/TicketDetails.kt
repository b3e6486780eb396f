/*
 * Holds a ticket id, a deeplink and an AppMessage from a Gson response, and carries them through a
 * Parcel in a fixed order: first the two strings, then the message.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TicketDetails(
    @Expose @SerializedName("ticket_id")
    val ticketId: String? = null,
    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @Expose
    @SerializedName("msg")
    val msg: AppMessage? = null
):Parcelable {
    /**
     * readParcelable uses the class name that writeParcelable stored for msg and loads it with
     * this class's loader; a null msg is written as null and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TicketDetails::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketId)
        dest.writeString(deeplink)
        dest.writeParcelable(msg,flags)
    }

    override fun describeContents(): Int {
        return 0

    }

    companion object CREATOR : Parcelable.Creator<TicketDetails> {
        override fun createFromParcel(parcel: Parcel): TicketDetails {
            return TicketDetails(parcel)
        }

        override fun newArray(size: Int): Array<TicketDetails?> {
            return arrayOfNulls(size)
        }
    }


}
