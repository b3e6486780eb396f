/*
 * Gson model with an optional rejection id, an optional auto-turn-on option id and an optional
 * list of AppMessage entries, parceled by hand. Each nullable field is written as a 0/1 presence
 * flag, followed by its value only when present. createFromParcel reads the same flags in the same
 * order, so rejectionId 5 with the other fields null writes 1, 5, 0, 0.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreRejectionMessageData(
    @SerializedName("rejection_id") @Expose val rejectionId: Int? = null,
    @SerializedName("auto_turn_on_option_id") @Expose val autoTurnOnOptionId: Int? = null,
    @SerializedName("message_data") @Expose val messageData: List<AppMessage?>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rejectionId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rejectionId)
        }
        if (autoTurnOnOptionId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(autoTurnOnOptionId)
        }
        // A null list writes only the flag 0, while an empty list writes 1 and then size 0, so the
        // reader can tell the two cases apart.
        if (messageData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(messageData.size)
            messageData.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PreRejectionMessageData> {
        override fun createFromParcel(parcel: Parcel): PreRejectionMessageData = PreRejectionMessageData(
            rejectionId = if (parcel.readInt() == 0) null else parcel.readInt(),
            autoTurnOnOptionId = if (parcel.readInt() == 0) null else parcel.readInt(),
            messageData = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<AppMessage?>(count).also {
                    // Items are read with readParcelable using this class's loader, mirroring
                    // writeParcelable, which records nulls itself, so items need no extra flag.
                    repeat(count) { _ ->
                        it.add(parcel.readParcelable(PreRejectionMessageData::class.java.classLoader))
                    }
                }
            },
        )

        override fun newArray(size: Int): Array<PreRejectionMessageData?> = arrayOfNulls(size)
    }
}
