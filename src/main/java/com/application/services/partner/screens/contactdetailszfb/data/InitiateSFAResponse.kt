/*
 * Models an InitiateSFA reply: status and message text, optional header, title, subtitle and
 * button components, a results block, a list of popup alerts and an optional block_linking switch.
 * Gson fills it from JSON, and it moves between components as a Parcelable with a positional
 * layout. writeToParcel and the private constructor walk the same nine fields in the same order.
 * Nested types write and read their own parts.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InitiateSFAResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("header") val header: SFAHeader?,
    @Expose @SerializedName("title") val title: SFAComponent?,
    @Expose @SerializedName("subtitle") val subtitle: SFAComponent?,
    @Expose @SerializedName("button") val button: SFAComponent?,
    @Expose @SerializedName("data") val sfaResults: SFAResults?,
    @Expose @SerializedName("alerts") val alerts: List<SFAPopupResponses?>?,
    @Expose @SerializedName("block_linking") val blockLinking: Boolean? = null
) : Parcelable {
    // Each nullable entry is preceded by a 0/1 presence flag.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SFAHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SFAComponent.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SFAResults.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A present list is followed by its element count and then by a 0/1 marker for each
            // element, so null entries inside the list survive the round trip. Example: [alert,
            // null] is written as 1, 2, 1, alert bytes, 0, and read back as a two-element list
            // whose second slot is null.
            val size = parcel.readInt()
            val list = ArrayList<SFAPopupResponses?>(size)
            repeat(size) {
                list.add(if (parcel.readInt() == 0) null else SFAPopupResponses.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings carry no separate marker because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(status)
        parcel.writeString(message)
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        if (sfaResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sfaResults.writeToParcel(parcel, flags)
        }
        if (alerts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alerts.size)
            for (alert in alerts) {
                if (alert == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    alert.writeToParcel(parcel, flags)
                }
            }
        }
        // blockLinking has three states and uses up to two ints: null writes 0, false writes 1
        // then 0, and true writes 1 then 1. The constructor reads the second int only after a 1
        // marker.
        if (blockLinking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (blockLinking) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitiateSFAResponse> {
        override fun createFromParcel(parcel: Parcel): InitiateSFAResponse {
            return InitiateSFAResponse(parcel)
        }

        override fun newArray(size: Int): Array<InitiateSFAResponse?> {
            return arrayOfNulls(size)
        }
    }
}
